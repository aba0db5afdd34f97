/*
 * Builds a signed GET URL for a SendSms request to an SMS API. It gathers common and action
 * parameters, sorts them by key and percent-encodes each one. It then signs "GET&%2F&" plus the
 * encoded query with HMAC-SHA1, keyed by the secret followed by "&", and puts the Base64 result in
 * front as the Signature parameter.
 */
package com.mimeza.gaokaocountdown.TabMe;

import com.mimeza.gaokaocountdown.utils.Base64;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class TaoBaoSms {

    /**
     * Values used by getUrl. accessSecret only goes into the HMAC key and never into the URL.
     */
    protected static String accessKeyId = "YOUR_ACCESS_KEY_ID";
    protected static String accessSecret = "YOUR_ACCESS_SECRET";
    protected static String SignName = "倒计时";
    protected static String TemplateCode = "SMS_162523194";

    /**
     * 获取发送短消息的URL
     *
     * @param phone 手机
     * @param code  6位验证码
     */
    public static String getUrl(String phone, String code) throws Exception {
        // 1.构造请求参数
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        // Forces UTC, so the time written with a literal Z is not the device's local time.
        df.setTimeZone(new SimpleTimeZone(0, "GMT"));
        Map<String, String> param = new HashMap<>();
        param.put("SignatureMethod", "HMAC-SHA1");
        // A new random UUID each call, so two requests in the same second still differ.
        param.put("SignatureNonce", UUID.randomUUID().toString());
        param.put("AccessKeyId", accessKeyId);
        param.put("SignatureVersion", "1.0");
        param.put("Timestamp", df.format(new Date()));
        param.put("Format", "JSON");
        // 2.以下参数根据实际情况填写
        param.put("Action", "SendSms");
        param.put("Version", "2017-05-25");
        param.put("RegionId", "cn-hangzhou");
        param.put("PhoneNumbers", phone);//手机。。。。
        param.put("SignName", SignName);//签名
        // The code is inserted as is, for example "000042" becomes {"code":"000042"}.
        param.put("TemplateParam", String.format("{\"code\":\"%s\"}", code));//模板参数
        param.put("TemplateCode", TemplateCode);//模板代码
        // Keeps Signature out of the signed parameter set.
        if (param.containsKey("Signature")) {
            param.remove("Signature");
        }
        // A TreeMap gives case-sensitive key order, with uppercase before lowercase, which is the
        // order the signed string uses.
        Map<String, String> sortParam = new TreeMap<>();
        sortParam.putAll(param);
        Iterator<String> it = sortParam.keySet().iterator();
        StringBuilder sb = new StringBuilder();
        while (it.hasNext()) {
            String key = it.next();
            sb.append("&").append(specialUrlEncode(key)).append("=")
                    .append(specialUrlEncode(param.get(key)));
        }
        // Drops the leading "&" for signing; sb keeps it so it can follow the Signature parameter
        // directly.
        String sortedQueryStringTmp = sb.substring(1);
        // The already-encoded query is encoded again, so "=" becomes %3D, "&" becomes %26 and "/"
        // becomes %2F.
        String stringToSign = "GET&" + specialUrlEncode("/") + "&"
                + specialUrlEncode(sortedQueryStringTmp);
        String sign = sign(accessSecret + "&", stringToSign);
        String signature = specialUrlEncode(sign);
        // Signature comes first, followed by the same sorted, encoded pairs, each starting with
        // "&".
        String url = "http://dysmsapi.aliyuncs.com/?Signature=" + signature
                + sb;
        return url;
    }

    /**
     * URLEncoder does form encoding. The replacements turn it into percent style, for example "a
     * b*~" becomes "a+b*%7E" and then "a%20b%2A~".
     */
    public static String specialUrlEncode(String value) throws Exception {
        return URLEncoder.encode(value, "UTF-8").replace("+", "%20")
                .replace("*", "%2A").replace("%7E", "~");
    }

    /**
     * HMAC-SHA1 over the UTF-8 bytes of the string to sign, with the raw digest Base64-encoded.
     */
    public static String sign(String accessSecret, String stringToSign) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(accessSecret.getBytes("UTF-8"), "HmacSHA1"));
        byte[] signData = mac.doFinal(stringToSign.getBytes("UTF-8"));
        return Base64.encode(signData);
    }
}
