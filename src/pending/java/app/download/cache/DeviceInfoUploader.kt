package app.download.cache

import android.os.Build
import android.util.Base64
import app.config.AppBootstrap
import app.base.config.crypto.DecodeResult
import app.security.cipher.ApiPathSegments
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder
import java.security.AlgorithmParameters
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class DeviceInfoUploader : Interceptor2 {
    override fun intercept(chain: Interceptor2.Chain) {
        val request = chain.request
        val systemVersion = Build.VERSION.RELEASE
        val model = Build.MODEL
        val appKey = AppBootstrap.getAppId()
        val projectId = AppBootstrap.getProjectId()
        val orderRecordedAt = System.currentTimeMillis().toString()
        val channel = AppBootstrap.getChannel()
        val oaid = AppBootstrap.getOaid()
        val packageName = AppBootstrap.getPackageName()
        val lsn = AppBootstrap.getLsn()
        val orderDeviceId = AppBootstrap.getDeviceId()

        val unsorted = ArrayList<Pair<String, String>>()
        unsorted.add(Base64Decryptor.decrypt(byteArrayOf(), 5) to appKey)
        unsorted.add(StringDecoder.decode(byteArrayOf(), 225) to projectId)
        unsorted.add(Base64Decryptor.decrypt(byteArrayOf(), 219) to StringDecoder.decode(byteArrayOf(), 30))
        unsorted.add(StringDecoder.decode(byteArrayOf(), 230) to orderRecordedAt)
        unsorted.add(Base64Decryptor.decrypt(byteArrayOf(), 81) to channel)
        unsorted.add(StringDecoder.decode(byteArrayOf(), 25) to oaid)
        unsorted.add(Base64Decryptor.decrypt(byteArrayOf(), 27) to packageName)
        unsorted.add(Base64Decryptor.decrypt(byteArrayOf(), 138) to lsn)
        unsorted.add(StringDecoder.decode(byteArrayOf(), 108) to orderDeviceId)
        unsorted.add(StringDecoder.decode(byteArrayOf(), 19) to systemVersion)
        unsorted.add(Base64Decryptor.decrypt(byteArrayOf(), 149) to model)
        // Parameters are ordered by key before being joined
        unsorted.sortWith(PairFirstComparator())

        val mergedString = unsorted
            .filter { it.second.isNotEmpty() }
            .joinToString(separator = StringDecoder.decode(byteArrayOf(), 27), transform = PairFormatter)
        val plainData = mergedString.toByteArray(Charsets.UTF_8)
        val keyBytes = DecodeResult.retrofitBuilder.toByteArray(Charsets.UTF_8)
        val b64Data = Base64.encode(plainData, Base64.DEFAULT)

        // The cipher transformation name is decoded into this array
        val transformation = byteArrayOf()
        ApiPathSegments.decodeInto(transformation, 132)
        val cipher = Cipher.getInstance(String(transformation, Charsets.UTF_8))
        val secretKeySpec = SecretKeySpec(keyBytes, ApiPathSegments.algorithmName())
        val algorithmParameters = AlgorithmParameters.getInstance(ApiPathSegments.algorithmName())
        val ivParameterSpec = IvParameterSpec(keyBytes)
        algorithmParameters.init(ivParameterSpec)
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, algorithmParameters)

        val encryptedBytes = cipher.doFinal(b64Data)
        val encryptedString = String(encryptedBytes, Charsets.UTF_8)

        request.prefix = encryptedString
        chain.proceed(request)
    }
}
