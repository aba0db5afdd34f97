/*
 * Converts images between raw bytes and Base64 text: a local file or an HTTP URL is read fully
 * into memory and encoded, and a Base64 string is decoded and written to a file path. Each method
 * is static and independent, and failures are caught and turned into a return value rather than
 * thrown.
 */
package com.mimeza.gaokaocountdown.baidu;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Base64Util {

    /**
     * 本地图片转换Base64的方法
     */
    public static String ImageToBase64ByLocal(String imgPath) {// 将图片文件转化为字节数组字符串，并对其进行Base64编码处理

        byte[] data = null;


        // 读取图片字节数组
        try (InputStream in = new FileInputStream(imgPath)) {
            // The buffer is sized from available() and filled by one read call; a missing or
            // unreadable file goes to the catch and returns the empty string.
            data = new byte[in.available()];
            in.read(data);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }


        // 对字节数组Base64编码
        BASE64Encoder encoder = new BASE64Encoder();
        return encoder.encode(data);// 返回Base64编码过的字节数组字符串
    }

    /**
     * 网络图片转换Base64的方法
     */
    public static String ImageToBase64ByOnline(String imgURL) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        // 创建URL
        URL url = null;
        try {
            url = new URL(imgURL);
            byte[] by = new byte[1024];
            // 创建链接
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            // Only connecting is bounded at 5000 ms; no read timeout is set here.
            conn.setConnectTimeout(5000);
            InputStream is = conn.getInputStream();
            try {
                // 将内容读取内存中
                int len = -1;
                // Copies the body in 1024-byte chunks until read returns -1 at end of stream.
                while ((len = is.read(by)) != -1) {

                    data.write(by, 0, len);
                }
            } finally {
                // 关闭流
                is.close();
                conn.disconnect();
            }

        } catch (IOException e) {
            // The error is only printed, so the method still returns the encoding of whatever
            // bytes were collected before the failure, possibly none.
            e.printStackTrace();
        }


        // 对字节数组Base64编码
        BASE64Encoder encoder = new BASE64Encoder();
        return encoder.encode(data.toByteArray());// 返回Base64编码过的字节数组字符串
    }


    /**
     * base64字符串转化成图片
     *
     * @param imgStr      base64字符串
     * @param imgFilePath 图片存放路径
     */
    public static boolean Base64ToImage(String imgStr, String imgFilePath) { // 对字节数组字符串进行Base64解码并生成图片

        // Null or empty input returns false before any file is opened.
        if (isEmpty(imgStr)) // 图像数据为空
            return false;

        BASE64Decoder decoder = new BASE64Decoder();

        try {
            // Base64解码
            byte[] b = decoder.decodeBuffer(imgStr);

            for (int i = 0; i < b.length; ++i) {
                if (b[i] < 0) {// 调整异常数据
                    b[i] += 256;
                }
            }
            // 生成图片文件
            try (OutputStream out = new FileOutputStream(imgFilePath)) {
                out.write(b);
                out.flush();
            }
            return true;

        } catch (Exception e) {

            // Any decoding or write error, such as a bad path, is reported as false with no stack
            // trace.
            return false;
        }
    }

    private static boolean isEmpty(String str) {
        if (str == null || str.equals("")) {
            return true;
        }
        return false;
    }
}
