// Stand-in for LeanCloud's GetCallback: called on the main thread with the row, or with e.
package com.avos.avoscloud;

public abstract class GetCallback<T extends AVObject> {
    public abstract void done(T object, AVException e);
}
