// Stands in for the Svarog platform's sign-in: any user gets a session.
package com.prtech.svarog;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.UUID;

public class SvSecurity {

    public String getMD5(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String logon(String user, String md5, String[] errMsg) {
        return UUID.randomUUID().toString();
    }
}
