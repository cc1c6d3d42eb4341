/*
 * Hashes a string with MD5 and returns it as lowercase hex, plus a main method that prints a
 * sample hash and the hash of that hash.
 */
package cn.net.prilanor.base.statusbar;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {



    public static String getMD5(String msg) {
     try {
      // 创建一个提供信息摘要算法的对象，初始化为md5算法对象
      MessageDigest md = MessageDigest.getInstance("md5");
      // 计算后获得字节数组
      byte[] bs = md.digest(msg.getBytes());
      // 把数组每一字节转换成16进制连成md5字符串
      StringBuilder sb = new StringBuilder();
      for (byte b : bs) {
       // Masking gives 0 to 255, so a byte of -1 becomes 255 and prints "ff".
       int unsigned = b & 0xFF;
       String s = Integer.toHexString(unsigned);
       // Single-digit values get a leading zero, such as 10 printing "0a", so the 16 bytes always
       // give 32 characters.
       if (s.length() == 1) {
        sb.append("0" + s);
       } else {
        sb.append(s);
       }
      }
      return sb.toString();
     } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
     }
     // Reached only if the MD5 algorithm is unavailable, so callers get an empty string.
     return "";
    }

    public static void main(String[] args) {
     String string = "13800000000test1556420416";
     String firstHash = getMD5(string);
     System.out.println("一次MD5：" + firstHash);
     System.out.println("MD5(电话+时间)：" + getMD5(firstHash));
    }
}
