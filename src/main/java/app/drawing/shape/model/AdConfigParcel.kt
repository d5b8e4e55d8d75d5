/*
 * Holds ad configuration flags that Gson can fill from short JSON keys and that can pass through a
 * Parcel, though the parcel form carries only a marker. Outside Gson, the secondary constructor is
 * the only place that sets the privately settable fields, and rewardAvailable, which has no
 * parameter, stays false unless Gson assigns it.
 */
package app.drawing.shape.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
open class AdConfigParcel() : Parcelable {

    @field:SerializedName("t")
    var type: Int = 0
        private set

    @field:SerializedName("update")
    var updateTime: Long = 0

    /**
     * Gson skips transient fields, so reportEnabled and retryCount are never read from or written
     * to JSON.
     */
    @Transient
    var reportEnabled = false

    @field:SerializedName("iac")
    var iacEnabled = false
        private set

    @field:SerializedName("ra")
    var rewardAvailable = false
        private set

    @Transient
    var retryCount = 0

    constructor(
        type: Int,
        updateTime: Long = 0,
        reportEnabled: Boolean = false,
        iacEnabled: Boolean = false,
        retryCount: Int = 0,
        // 保留参数, 未使用
        extra: Int = 0
    ) : this() {
        this.type = type
        this.updateTime = updateTime
        this.reportEnabled = reportEnabled
        this.iacEnabled = iacEnabled
        this.retryCount = retryCount
    }

    override fun describeContents(): Int {
        return 0
    }

    // 只写入一个标记, 读取时据此新建空对象
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdConfigParcel> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<AdConfigParcel> {

        /**
         * A zero marker yields null and any other value a new object with every field at its
         * default, so a DefaultAdConfigParcel read back is a plain AdConfigParcel.
         */
        override fun createFromParcel(source: Parcel): AdConfigParcel? =
            if (source.readInt() != 0) AdConfigParcel() else null

        override fun newArray(size: Int): Array<AdConfigParcel?> = arrayOfNulls(size)
    }
}
