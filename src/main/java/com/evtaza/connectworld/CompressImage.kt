package com.evtaza.connectworld

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max

/**
 * Shrinks picked or captured photos before upload: at most 1280 px on the longer side, JPEG at 80%
 * quality, turned upright from the camera's EXIF orientation.
 */
object CompressImage {

    private const val MAX_SIDE = 1280
    private const val MIN_BYTES = 300 * 1024L
    private const val QUALITY = 80

    /**
     * True when the file is a readable image that is worth compressing: larger than 300 KB or than
     * 1280 px on a side.
     */
    fun compressCurrentBitmapFile(file: File): Boolean {
        if (!file.isFile) return false
        val bounds = readBounds(file)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return false
        return file.length() > MIN_BYTES || max(bounds.outWidth, bounds.outHeight) > MAX_SIDE
    }

    /**
     * Writes the compressed copy to the cache folder and hands it to callback before returning.
     * The original file is left as it is; nothing is called when the image cannot be decoded.
     */
    fun compressBitmap(context: Context, file: File, callback: (File) -> Unit) {
        val bounds = readBounds(file)
        var sample = 1
        while (max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2
        var bitmap = file.inputStream().use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: return
        val matrix = Matrix()
        val longer = max(bitmap.width, bitmap.height)
        if (longer > MAX_SIDE) matrix.postScale(MAX_SIDE.toFloat() / longer, MAX_SIDE.toFloat() / longer)
        when (file.inputStream().use { ExifInterface(it) }.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
        }
        if (!matrix.isIdentity) {
            val transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            if (transformed != bitmap) bitmap.recycle()
            bitmap = transformed
        }
        val out = File(context.cacheDir, "compressed_" + file.nameWithoutExtension + ".jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        bitmap.recycle()
        callback(out)
    }

    private fun readBounds(file: File) = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
        file.inputStream().use { BitmapFactory.decodeStream(it, null, this) }
    }
}
