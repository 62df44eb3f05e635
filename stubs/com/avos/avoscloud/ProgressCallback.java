// Stand-in for LeanCloud's ProgressCallback: upload progress 0..100, called on the main thread.
package com.avos.avoscloud;

public abstract class ProgressCallback {
    public abstract void done(Integer percent);
}
