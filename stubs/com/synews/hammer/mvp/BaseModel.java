// Stand-in for the hammer MVP framework: base of every model, holding the repository.
package com.synews.hammer.mvp;

import com.synews.hammer.data.DataManager2;

public class BaseModel implements IModel {
    protected DataManager2 dataManager;

    public BaseModel(DataManager2 dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void onDestroy() {
        this.dataManager = null;
    }
}
