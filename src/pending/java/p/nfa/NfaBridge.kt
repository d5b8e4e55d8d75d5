/*
 * Declares NfaBridge, which extends BaseBridge and adds no members of its own.
 */
package p.nfa

import bridge.runtime.base.BaseBridge

class NfaBridge : BaseBridge()
