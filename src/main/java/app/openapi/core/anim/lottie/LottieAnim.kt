/*
 * Names a Lottie animation, with an image folder and an optional zip path that defaults to empty.
 */
package app.openapi.core.anim.lottie

data class LottieAnim(val name: String,
                      val imageDir: String,
                      val zipPath: String = "")
