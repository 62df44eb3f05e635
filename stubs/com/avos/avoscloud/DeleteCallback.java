// Stand-in for LeanCloud's DeleteCallback: called on the main thread, e is null on success.
package com.avos.avoscloud;

public abstract class DeleteCallback {
    public abstract void done(AVException e);
}
