// Stand-in for LeanCloud's AVACL: the permissions are saved with the row as
// {"*":{"read":true},"<userId>":{"write":true},"role:admin":{"write":true}}; the server does not enforce them.
package com.avos.avoscloud;

import java.util.HashMap;
import java.util.Map;

public class AVACL {
    final Map<String, Map<String, Boolean>> permissions = new HashMap<>();

    public void setPublicReadAccess(boolean allowed) {
        set("*", "read", allowed);
    }

    public void setWriteAccess(AVUser user, boolean allowed) {
        if (user != null) set(user.getObjectId(), "write", allowed);
    }

    public void setRoleReadAccess(String role, boolean allowed) {
        set("role:" + role, "read", allowed);
    }

    public void setRoleWriteAccess(String role, boolean allowed) {
        set("role:" + role, "write", allowed);
    }

    private void set(String who, String access, boolean allowed) {
        if (!permissions.containsKey(who)) permissions.put(who, new HashMap<>());
        permissions.get(who).put(access, allowed);
    }
}
