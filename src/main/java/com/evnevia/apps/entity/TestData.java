/*
 * Builds fixed sample data for a ware list: ten identical Ware entries with the same title,
 * content and seller, wrapped in a BaseResponse as its results.
 */
package com.evnevia.apps.entity;

import com.evnevia.apps.entity.ware.Ware;

import java.util.ArrayList;
import java.util.List;

public class TestData {

    public static BaseResponse<List<Ware>> getWareList() {
        BaseResponse<List<Ware>> response = new BaseResponse<>();
        List<Ware> wareList = new ArrayList<>();
        // Each pass creates a new Ware, so the list holds ten separate objects with equal fields.
        for (int i = 0; i < 10; i++) {
            Ware ware = new Ware();
            ware.setTitle("大力丸");
            ware.setContent("万万没想到啊，大力出奇迹嘛你说是不");
            ware.setSeller("大力哥专卖店");
            wareList.add(ware);
        }
        response.setResults(wareList);
        return response;
    }

}
