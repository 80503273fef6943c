/*
 * Renders text into square ARGB QR code bitmaps with ZXing, optionally with a scaled logo pasted
 * over the centre. The content-only overloads fill in a 500-pixel size. The sized methods encode
 * with a UTF-8 hint, copy the BitMatrix into a row-major array of opaque black and white pixels,
 * and load that array into a new bitmap. The logo method first writes a tenth of the size into the
 * static IMAGE_HALFWIDTH, which every call shares, and uses it to size and place the logo. A
 * failed encode is printed and returned as null.
 */
package com.talrarex.jyjsetting.common.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/**
 * 二维码生成工具类
 */
public class QRCodeUtils {

    // logo图像宽度的一半
    private static int IMAGE_HALFWIDTH = 50;

    /**
     * 生成二维码
     *
     * @return 二维码
     */
    public static Bitmap createQRCode(){
        // This overload has no content argument, so there is nothing to encode and it returns null.
        return null;
    }

    /**
     * 生成二维码图
     *
     * @param content   二维码内容
     * @return 二维码
     */
    public static Bitmap createQRCode(String content) {
        return createQRCode(content, 500);
    }

    /**
     * 生成二维码图
     *
     * @param content   二维码内容
     * @param QR_WIDTH  二维码宽
     * @return 二维码
     */
    public static Bitmap createQRCode(String content, int QR_WIDTH) {
        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix matrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, QR_WIDTH, QR_WIDTH, hints);
            // Pixel (x, y) sits at y * QR_WIDTH + x, so at width 500 the point x=3, y=2 is index
            // 1003.
            int[] pixels = new int[QR_WIDTH * QR_WIDTH];
            for (int y = 0; y < QR_WIDTH; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xFFFFFFFF;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_WIDTH,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_WIDTH);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Null means ZXing rejected the content, so callers must check the result before using it.
        return null;
    }

    /**
     * 创建带有Logo的二维码
     *
     * @param content 二维码内容
     * @param logo 要生成二维码的logo
     * @return 返回为创建后的Bitmap对象
     */
    public static Bitmap createQRCodeWithLogo(String content, Bitmap logo) {
        return createQRCodeWithLogo(content, 500, logo);
    }

    /**
     * 创建带有Logo的二维码-自定义大小
     * @param content 二维码内容
     * @param QR_WIDTH 二维码宽
     * @param logo 要生成二维码的logo
     * @return 返回为创建后的Bitmap对象
     */
    public static Bitmap createQRCodeWithLogo(String content, int QR_WIDTH, Bitmap logo) {
        try {
            // The half-size is a tenth of the width, so width 500 gives 50 and a 100 x 100 logo;
            // because the field is static, later calls see this value.
            IMAGE_HALFWIDTH = QR_WIDTH/10;

            //配置参数
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H lets roughly 30% of the code be recovered, so the symbol stays readable
            // under the logo, which covers about 4% of the area.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            // 生成二维码
            BitMatrix matrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, QR_WIDTH, QR_WIDTH, hints);

            int new_width = matrix.getWidth();
            int new_height = matrix.getHeight();

            // 获取二维码的中部坐标
            int centerX = new_width / 2;
            int centerY = new_height / 2;

            // 对Logo图片进行放大缩小处理
            Matrix mx = new Matrix();
            // The float cast avoids integer division, and each axis is scaled separately, so a 200
            // x 100 logo at half-width 50 gets factors 0.5 and 1.0.
            mx.setScale((float)IMAGE_HALFWIDTH*2 / logo.getWidth(),
                    (float)IMAGE_HALFWIDTH*2 / logo.getHeight());

            // 将缩小后的图片做为预备加载的图像
            logo  = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(),
                    logo.getHeight(), mx, false);

            //二维矩阵转为一维像素数组
            int[] pixels = new int[QR_WIDTH * QR_WIDTH];
            for (int y = 0; y < QR_WIDTH; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    // 读取图片
                    if (x > (centerX - IMAGE_HALFWIDTH) && x < (centerX + IMAGE_HALFWIDTH) && y > centerY - IMAGE_HALFWIDTH && y < centerY + IMAGE_HALFWIDTH) { // 在图片的范围内时，对像素进行重新计算
                        // The strict bounds give offsets 1 to 2*half-1, so at width 500 the window
                        // is x 201..299 and reads logo columns 1..99; the logo's first row and
                        // column are never copied.
                        pixels[y * QR_WIDTH + x] = logo.getPixel(x - centerX + IMAGE_HALFWIDTH, y - centerY + IMAGE_HALFWIDTH);
                    } else {
                        // 此处可以修改二维码的颜色，可以分别制定二维码和背景的颜色；
                        if (matrix.get(x, y)) {
                            pixels[y * QR_WIDTH + x] = 0xff000000;
                        } else {
                            pixels[y * QR_WIDTH + x] = 0xFFFFFFFF;
                        }
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_WIDTH, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_WIDTH);

            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }

}
