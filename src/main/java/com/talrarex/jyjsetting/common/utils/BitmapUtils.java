/*
 * Static helpers for Android bitmaps: decoding images from files, writing them as JPEG, copying
 * files byte for byte, recompressing, turning drawables into bitmaps, drawing blurred shadows and
 * overlaying one bitmap on another. It also converts between dp, sp and px using the system
 * display metrics. Decoding from a file uses BitmapFactory's two-pass pattern, in which a
 * bounds-only pass fills the image size into Options before the pixels are read.
 * bitmapCompressFormat and getBlurMaskBitmap recycle the bitmap passed in, so callers must not use
 * it afterwards. getDstArea and the unit conversions are instance methods and need a BitmapUtils
 * object.
 */
package com.talrarex.jyjsetting.common.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class BitmapUtils {

    public static final int DEFAULT_WIDTH = 230;
    public static final int DEFAULT_HEIGHT = 118;

    //从Sd中按目标尺寸采样加载bitmap
    public static Bitmap decodeSampledBitmapFromFile(String pathName, int width, int height) {
        //只读取图片尺寸和类型信息,Bitmap对象为null
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile returns null and only writes outWidth and
        // outHeight, so the size is known without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        // This must be cleared before the second decodeFile, or that call would also return no
        // bitmap.
        options.inJustDecodeBounds = false;
        //设置图片缩放倍数
        options.inSampleSize = calculateInSampleSize(options, width, height);
        //真正加载图片
        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * Picks the decode sample size from the image size stored in options and the requested size.
     * Each dimension's ratio is rounded to the nearest integer and the larger one wins; an image
     * already within both limits keeps 1. Example: 1920x1080 against 230x118 gives round(8.35)=8
     * and round(9.15)=9, so 9 is returned. BitmapFactory rounds that down to the power of two 8
     * and decodes to 240x135.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // If the bounds pass failed, outWidth and outHeight are -1, so this test is false and the
        // size stays 1.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = Math.round((float) height / (float) reqHeight);
            final int halfWidth = Math.round((float) width / (float) reqWidth);
            inSampleSize = halfHeight > halfWidth ? halfHeight : halfWidth;
        }
        return inSampleSize;
    }

    /**
     * 保存位图到本地
     *
     * @param path   本地路径
     */
    public static void saveBitmapToFile(Bitmap bitmap, String path) throws Exception {
       saveBitmapToFile(bitmap, path, 100);
    }

    /**
     * radio is the JPEG quality passed to compress, from 0 to 100. The image is always written as
     * JPEG whatever the file extension. Missing parent directories are created first, and an
     * existing file at path is overwritten.
     */
    public static void saveBitmapToFile(Bitmap bitmap, String path, int radio) throws Exception {
        File file = new File(path);//将要保存图片的路径
        File parent = new File(file.getParent());
        BufferedOutputStream bos = null;
        if (!parent.exists()) {
            if (!parent.mkdirs()) {
                throw new Exception("saveBitmapToFile: can't create dir!");
            }
        }
        // The stream is opened before the try, so the finally only runs once it exists; it closes
        // the file even if compress or flush throws.
        bos = new BufferedOutputStream(new FileOutputStream(file));
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, radio, bos);
            bos.flush();
        } finally {
            bos.close();
        }
    }

    /**
     * Returns false instead of throwing when the source is missing, is not a regular file, cannot
     * be read, or any I/O step fails, and logs the cause each time. The destination is created or
     * overwritten and filled in 1024-byte chunks.
     */
    public static boolean copyFile(String oldPath, String newPath) throws Exception {
        try {
            File oldFile = new File(oldPath);
            if (!oldFile.exists()) {
                LogUtils.e("--copyFile--", "copyFile:  oldFile not exist.");
                return false;
            } else if (!oldFile.isFile()) {
                LogUtils.e("--copyFile--", "copyFile:  oldFile not file.");
                return false;
            } else if (!oldFile.canRead()) {
                LogUtils.e("--copyFile--", "copyFile:  oldFile cannot read.");
                return false;
            }

            FileInputStream fileInputStream = new FileInputStream(oldPath);
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(newPath);
                byte[] buffer = new byte[1024];
                int byteRead;
                while (-1 != (byteRead = fileInputStream.read(buffer))) {
                    fileOutputStream.write(buffer, 0, byteRead);
                }

                fileOutputStream.flush();
            } finally {
                // The nested finally blocks close the output stream even if closing the input
                // stream throws.
                try {
                    fileInputStream.close();
                } finally {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                }
            }
            return true;
        } catch (Exception e) {
            LogUtils.e("--copyFile--", e.toString());
            return false;
        }
    }

    //从Sd中加载bitmap
    public static Bitmap decodeBitmapFromFile(String pathName) {
        //只读取图片尺寸和类型信息,Bitmap对象为null
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);
        return bitmap;
    }

    /**
     * 压缩图片
     *
     * @param quality 图片压缩比的值，可以是0-100。0 意味着最小尺寸压缩，100意味着高质量压缩
     */
    public static Bitmap bitmapCompressFormat(Bitmap bitmap, int quality) {

        // Round-trips the bitmap through JPEG in memory, returns the decoded result and recycles
        // the input. Any transparency is lost because JPEG has no alpha channel.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //通过压缩图片，把压缩后的数据存放到baos中，quality表示压缩比
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        //把压缩后的数据解码为新的bitmap
        byte[] cBytes = baos.toByteArray();
        Bitmap b = BitmapFactory.decodeByteArray(cBytes, 0, cBytes.length);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return b;
    }

    /* drawable 转成bitmap*/
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable != null) {
            // getIntrinsicWidth and getIntrinsicHeight return -1 for drawables with no intrinsic
            // size, such as a colour; createBitmap rejects sizes that are not positive, so those get 1.
            int w = Math.max(drawable.getIntrinsicWidth(), 1);
            int h = Math.max(drawable.getIntrinsicHeight(), 1);
            // Opaque drawables use RGB_565 at 2 bytes per pixel; anything translucent or
            // transparent needs ARGB_8888 at 4 bytes to keep its alpha.
            Bitmap.Config config =
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                            : Bitmap.Config.RGB_565;
            Bitmap bitmap = Bitmap.createBitmap(w, h, config);
            //注意，下面三行代码要用到，否则在View或者SurfaceView里的canvas.drawBitmap会看不到图
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            return bitmap;
        }
        return null;
    }

    /* 释放drawable 所指向bitmap 的内存*/
    public static void releaseDrawableResource(Drawable drawable) {
        // Only a BitmapDrawable has a bitmap to recycle, so other drawables are left alone. Any
        // other holder of the same bitmap loses it too.
        if (!(drawable instanceof BitmapDrawable)) {
            return;
        }
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
        Bitmap bitmap = bitmapDrawable.getBitmap();
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * 获取模糊位图
     */
    public static Bitmap getBlurMaskBitmap(Bitmap src, int color) {
        // The output is twice the source width and height, so a 100x50 source gives a 200x100
        // bitmap. extractAlpha with the blur paint makes a blurred alpha mask of the source. It is
        // drawn in color at (-2,-2), matching the blur radius of 2, so the shadow lies near the
        // top-left corner and the rest stays transparent.
        int w = src.getWidth() * 2;
        int h = src.getHeight() * 2;
        Bitmap newSrc = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newSrc);

        Paint pt = new Paint();
        BlurMaskFilter bf = new BlurMaskFilter(2, BlurMaskFilter.Blur.NORMAL); // 图像半径为2
        pt.setColor(color);
        pt.setMaskFilter(bf);

        Bitmap shadowBitmap = src.extractAlpha(pt, null);
        canvas.drawBitmap(shadowBitmap, -2, -2, pt);

        // The source is recycled here, so callers must not use src after this call.
        src.recycle();

        return newSrc;
    }

    /**
     * 图片合成
     */
    public static Bitmap mergeBitmap(Bitmap bg, Bitmap fg) throws Exception {
        if (bg == null || bg.isRecycled() || fg == null || fg.isRecycled()) {
            throw new Exception("this option param is useless! is null or isRecycled");
        }

        // Drawing happens on a mutable ARGB_8888 copy, so neither input changes. The whole
        // foreground is scaled to the background's size: a 50x50 fg over a 200x100 bg is stretched
        // to 200x100.
        Bitmap bmp = bg.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bmp);
        Rect baseRect = new Rect(0, 0, bg.getWidth(), bg.getHeight());
        Rect frontRect = new Rect(0, 0, fg.getWidth(), fg.getHeight());
        canvas.drawBitmap(fg, frontRect, baseRect, null);
        return bmp;
    }

    /**
     * Translating the canvas puts the source's top-left pixel at (offsetX, offsetY) in a new
     * dstWidth x dstHeight bitmap, and anything outside is clipped. Negative offsets crop: offset
     * (-10,-20) with a 50x30 destination copies the source region from (10,20) to (60,50).
     */
    public Bitmap getDstArea(Bitmap bitmap, int dstWidth, int dstHeight, int offsetX, int offsetY) {
        Bitmap dst = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dst);
        canvas.translate(offsetX, offsetY);
        canvas.drawBitmap(bitmap, 0,0, null);
        return dst;
    }

    /**
     * dp转px
     */
    public int dp2px(int dpValue) {
        // Uses the system display metrics rather than an app context and truncates the result: at
        // density 1.5, 15dp gives 22.5, which is returned as 22.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * sp转px(像素)
     */
    public int sp2px(int spValue) {
        // COMPLEX_UNIT_SP scales by scaledDensity, so the user's font size setting changes the
        // result as well as the screen density.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * px(像素)转sp
     */
    private int px2sp(float pxValue) {
        final float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the cast rounds positive results to the nearest integer: 45px at
        // scaledDensity 2.0 is 22.5, which is returned as 23.
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * px(像素)转dp
     */
    private int px2dp(float pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

}
