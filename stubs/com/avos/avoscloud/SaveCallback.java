// Stand-in for LeanCloud's SaveCallback: called on the main thread, e is null on success.
package com.avos.avoscloud;

public abstract class SaveCallback {
    public abstract void done(AVException e);
}
