/*
 * Reacts to taps on the fixit_btn of a NamedString list row in a PointFragment, choosing a branch
 * by the item's type. One branch runs LauncherDelegate setup with the fragment's context. Another
 * requests a permission and, if it is granted, has the PointMenuHolder view model reload its menu,
 * otherwise it posts a toast; the remaining branches do nothing.
 */
package com.vellafen.module.cleanup.ui.point.menu

import android.view.View
import app.launch2.LauncherDelegate
import app.drawing.shape.model.NamedString
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as BooleanGuard
import app.core.base.ui.BaseListAdapter
import app.ui.toast.ToastUtil
import com.vellafen.module.cleanup.R
import com.vellafen.module.cleanup.ui.point.PointFragment
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Arrays
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

class ItemClickListener constructor(val owner: PointFragment) : BaseListAdapter.OnItemClickListener<Any> {

    override fun onItemClick(view: View, position: Int, item: Any) {
        // An item that is not a NamedString throws ClassCastException here.
        val namedString = item as NamedString

        when {
            view.id == R.id.fixit_btn -> {
                // The first branch whose value equals the type wins, so an earlier branch shadows
                // any later one with an equal value.
                when (namedString.type) {
                    // these menu types need no action here
                    Base64Decryptor.decrypt(byteArrayOf(), 148) -> {
                    }
                    Base64Decryptor.decrypt(byteArrayOf(), 188) -> {
                        LauncherDelegate.setup(owner.requireContext())
                    }
                    ooO0o0oO.oo000oo0(byteArrayOf(), 208) -> {
                    }
                    Base64Decryptor.decrypt(byteArrayOf(), 197) -> {
                        val permissions = arrayOf<String>()
                        val activity = owner.activity
                        // A detached fragment has no activity, so the permission request is
                        // skipped.
                        if (activity != null) {
                            // Errors reach ErrorLogAction and are dropped, so a failed request
                            // gives neither a reload nor a toast.
                            RxPermissions(activity).request(*Arrays.copyOf(permissions, 1))
                                .subscribeBy(onError = ErrorLogAction, onNext = { granted ->
                                    if (BooleanGuard.isTrue(byteArrayOf(), 146, granted)) {
                                        (owner.viewModel as PointMenuHolder).getMenuList()
                                    } else {
                                        ToastUtil.postToast(Base64Decryptor.decrypt(byteArrayOf(), 254))
                                    }
                                })
                        }
                    }
                    ooO0o0oO.oo000oo0(byteArrayOf(), 59) -> {
                    }
                }
            }
        }
    }

}
