/*
 * Pointer-format reference to another object by class name and objectId; the user factory always
 * targets the _User class.
 */
package com.evnevia.apps.entity.common;

public class Pointer {
    private String objectId;
    /**
     * Fixed to "Pointer" so the serialized object carries the backend's pointer marker.
     */
    private String __type = "Pointer";
    private String className;


    public Pointer() {
    }

    private Pointer(String className, String objectId) {
        this.className = className;
        this.objectId = objectId;
    }

    public static Pointer createUserPointer(String userField, String userId) {
        return new Pointer("_User", userId);
    }

}
