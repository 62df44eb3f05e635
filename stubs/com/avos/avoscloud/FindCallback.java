// Stand-in for LeanCloud's FindCallback: called on the main thread with the rows found, or with e.
package com.avos.avoscloud;

import java.util.List;

public abstract class FindCallback<T extends AVObject> {
    public abstract void done(List<T> list, AVException e);
}
