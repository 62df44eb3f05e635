/*
 * Models an account copied from an AVUser, with profile text, points, balance and linked ids, and
 * bundles request bodies for login, registration, SMS code and password reset. The icon and
 * nickname getters fill in defaults instead of returning empty values. The icon falls back to a
 * fresh Img. A missing nickname is replaced by a random one built with getStringRandom and kept in
 * the field.
 */
package com.evnevia.apps.entity.user;

import android.text.TextUtils;

import com.avos.avoscloud.AVUser;
import com.evnevia.apps.entity.common.Img;
import com.evnevia.apps.entity.job.BaseEntity;

import java.io.UnsupportedEncodingException;
import java.util.Random;

import lombok.Data;

@Data
public class User extends BaseEntity {
    String sessionToken;
    String username;
    String nickname;
    Img icon;
    String mobilePhoneNumber;
    String introduction;
    String balance;
    int integral;
    String resumeId;
    String installationId;
    String sqId;

    public User() {

    }

    /**
     * Copies the account columns and the object id, but the created and updated times are not set
     * here.
     */
    public User(AVUser avUser) {
        this.sessionToken = avUser.getString("sessionToken");
        this.username = avUser.getString("username");
        this.nickname = avUser.getString("nickname");
        this.mobilePhoneNumber = avUser.getString("mobilePhoneNumber");
        this.introduction = avUser.getString("introduction");
        this.balance = avUser.getString("balance");
        this.integral = avUser.getInt("integral");
        this.resumeId = avUser.getString("resumeId");
        this.installationId = avUser.getString("installationId");
        this.icon = new Img(avUser.getAVFile("icon"));
        this.sqId = avUser.getString("sqId");
        setObjectId(avUser.getObjectId());
    }

    /**
     * Appends len pieces, each made from a two-byte pair decoded as GBK, with the first byte in
     * 176–214 and the second in 161–253. If decoding throws, str stays null and concatenation
     * appends the text "null". A len of 0 or less returns "".
     */
    public static String getRandomJianHan(int len) {
        String ret = "";
        for (int i = 0; i < len; i++) {
            String str = null;
            int hightPos,lowPos;
            // A new Random is created on every pass of the loop.
            Random rnd = new Random();
            hightPos = (176 + Math.abs(rnd.nextInt(39)));
            lowPos = (161 + Math.abs(rnd.nextInt(93)));
            byte[] b = new byte[2];
            b[0] = (new Integer(hightPos)).byteValue();
            b[1] = (new Integer(lowPos)).byteValue();
            try {
                str = new String(b, "GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            ret += str;
        }
        return ret;
    }

    /**
     * Never returns null. The fallback Img is new on each call and is not stored in the field.
     */
    public Img getIcon() {
        if (icon != null) {
            return icon;
        }
        return new Img();
    }

    /**
     * The first read of an empty nickname assigns and keeps a generated one, so later calls return
     * that same value until a setter replaces it.
     */
    public String getNickname() {
        if (TextUtils.isEmpty(nickname)) {
            nickname = "良才" + getStringRandom(4);
        }
        return nickname;
    }

    /**
     * Each of the characters is a digit or a letter with even odds. A letter is 'A'–'Z' or
     * 'a'–'z', e.g. length 4 gives something like "aZ3k".
     */
    public String getStringRandom(int length) {

        // A length of 0 or less skips the loop and returns the empty string.
        String val = "";
        Random random = new Random();

        //参数length，表示生成几位随机数
        for(int i = 0; i < length; i++) {

            String charOrNum = random.nextInt(2) % 2 == 0 ? "char" : "num";
            //输出字母还是数字
            if( "char".equalsIgnoreCase(charOrNum) ) {
                //输出是大写字母还是小写字母
                int temp =  random.nextInt(2) % 2 == 0 ? 65 : 97;
                val += (char)(random.nextInt(26) + temp);
            } else if( "num".equalsIgnoreCase(charOrNum) ) {
                val += String.valueOf(random.nextInt(10));
            }
        }
        return val;
    }

    /**
     * Each factory fills only the fields its request needs and leaves the rest null; for example,
     * userCodeRequest sets only mobilePhoneNumber.
     */
    public static class UserRequest {

        private String mobilePhoneNumber;
        private String username;
        private String password;
        private String smsCode;

        public UserRequest() {
        }

        private UserRequest(String username, String password) {
            this.username = username;
            this.password = password;
        }

        public UserRequest(String mobilePhoneNumber, String smsCode, String password) {
            this.password = password;
            this.mobilePhoneNumber = mobilePhoneNumber;
            this.smsCode = smsCode;
        }

        private UserRequest(String mobilePhoneNumber) {
            this.mobilePhoneNumber = mobilePhoneNumber;
        }

        public static UserRequest userLoginRequest(String username, String password) {
            return new UserRequest(username, password);
        }

        public static UserRequest userRegisterRequest(String mobilePhoneNumber, String smsCode, String password) {
            return new UserRequest(mobilePhoneNumber, smsCode, password);
        }

        public static UserRequest userCodeRequest(String mobilePhoneNumber) {
            return new UserRequest(mobilePhoneNumber);
        }

        public static UserRequest userResetRequest(String password) {
            UserRequest userRequest = new UserRequest();
            userRequest.password = password;
            return userRequest;
        }
    }
}
