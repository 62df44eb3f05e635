/*
 * Pointer-shaped reference to a _File object whose objectId comes from an Img; a null Img leaves
 * objectId null.
 */
package com.evnevia.apps.entity;

import com.evnevia.apps.entity.common.Img;

import lombok.Data;

@Data
public class File {
    String objectId;
    String __type = "Pointer";
    String className = "_File";

    public File(Img img) {
        if (img != null) {
            this.objectId = img.getObjectId();

        }
    }
}
