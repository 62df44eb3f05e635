// Stand-in for LeanCloud's LogInCallback: called on the main thread with the logged-in user, or with e.
package com.avos.avoscloud;

public abstract class LogInCallback<T extends AVUser> {
    public abstract void done(T user, AVException e);
}
