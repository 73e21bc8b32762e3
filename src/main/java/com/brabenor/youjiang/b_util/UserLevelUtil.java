/*
 * Maps user class and level codes to drawable resource ids. A code of 0 yields 0, meaning no icon.
 * Classes 1 to 4 select a row and levels 1 to 5 select an entry. The fourth class has only three
 * levels, so its levels 4 and 5 map to 0. Indices outside the tables throw
 * ArrayIndexOutOfBoundsException.
 */
package com.brabenor.youjiang.b_util;

import com.meituan.robust.ChangeQuickRedirect;
import com.brabenor.youjiang.R;

public class UserLevelUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 艺匠等级角标
     */
    public static int getArtisanTagIcon(int artisanClass, int artisanLevel) {
        if (artisanClass == 0)
            return 0;

        int[][] placeHolders = {
                {R.mipmap.icon_gong_v1, R.mipmap.icon_gong_v2, R.mipmap.icon_gong_v3, R.mipmap.icon_gong_v4, R.mipmap.icon_gong_v5},
                {R.mipmap.icon_jiang_v1, R.mipmap.icon_jiang_v2, R.mipmap.icon_jiang_v3, R.mipmap.icon_jiang_v4, R.mipmap.icon_jiang_v5},
                {R.mipmap.icon_shi_v1, R.mipmap.icon_shi_v2, R.mipmap.icon_shi_v3, R.mipmap.icon_shi_v4, R.mipmap.icon_shi_v5},
                {R.mipmap.icon_jia_v1, R.mipmap.icon_jia_v2, R.mipmap.icon_jia_v3, 0, 0},
        };

        // Both arguments are 1-based; class 2 with level 3 reads row 1, index 2, giving
        // icon_jiang_v3.
        int[] ints = placeHolders[artisanClass - 1];

        return ints[artisanLevel - 1];
    }

    /**
     * 根据等级显示组织信息
     */
    public static int getArtisanTagIcon(int artisanClassAndLevel) {
        if (artisanClassAndLevel == 0)
            return 0;

        // 900 is checked before the division, because 900 / 100 - 1 = 8 would fall outside the
        // four rows.
        if (artisanClassAndLevel == 900)
            return R.mipmap.icon_org_1;

        int[][] placeHolders = {
                {R.mipmap.icon_gong_v1, R.mipmap.icon_gong_v2, R.mipmap.icon_gong_v3, R.mipmap.icon_gong_v4, R.mipmap.icon_gong_v5},
                {R.mipmap.icon_jiang_v1, R.mipmap.icon_jiang_v2, R.mipmap.icon_jiang_v3, R.mipmap.icon_jiang_v4, R.mipmap.icon_jiang_v5},
                {R.mipmap.icon_shi_v1, R.mipmap.icon_shi_v2, R.mipmap.icon_shi_v3, R.mipmap.icon_shi_v4, R.mipmap.icon_shi_v5},
                {R.mipmap.icon_jia_v1, R.mipmap.icon_jia_v2, R.mipmap.icon_jia_v3, 0, 0},
        };

        // Hundreds give the class and the remainder gives the level; 203 reads row 1, index 2,
        // giving icon_jiang_v3.
        int[] ints = placeHolders[artisanClassAndLevel / 100 - 1];

        return ints[artisanClassAndLevel % 100 - 1];
    }

    public static int getArtisanRankIcon(int type) {
        if (type == 0)
            return 0;

        int[] ints = {R.mipmap.icon_gong, R.mipmap.icon_jiang, R.mipmap.icon_shi, R.mipmap.icon_jia};
        // type runs from 1 to 4 in the same order as the rows above.
        return ints[type - 1];
    }

    public static int getBuyerLevelIcon(int level) {
        int[] ints = {
                R.mipmap.icon_v0,
                R.mipmap.icon_v1,
                R.mipmap.icon_v2,
                R.mipmap.icon_v3,
                R.mipmap.icon_v4,
                R.mipmap.icon_v5,
                R.mipmap.icon_v6,
                R.mipmap.icon_v7,
                R.mipmap.icon_v8,
                R.mipmap.icon_v9,
                R.mipmap.icon_v10,
                R.mipmap.icon_v11,
                R.mipmap.icon_v12,
                R.mipmap.icon_v13,
                R.mipmap.icon_v14,
                R.mipmap.icon_v15
        };
        // level is used directly as a 0-based index from 0 to 15, so level 0 returns icon_v0
        // rather than no icon.
        return ints[level];
    }

    /**
     * IM 头像角标显示组织信息
     */
    public static int getIMArtisanOrgIcon(int artisanOrgIdentityId) {
        if (artisanOrgIdentityId == 0)
            return 0;

        if (artisanOrgIdentityId == 900)
            return R.mipmap.icon_org_1;

        // Only classes 3 and 4 have IM variants; 302 gives icon_shi_v2_1, and every other class
        // returns 0.
        if (artisanOrgIdentityId / 100 == 3) {
            int[] ints = {R.mipmap.icon_shi_v1_1, R.mipmap.icon_shi_v2_1, R.mipmap.icon_shi_v3_1, R.mipmap.icon_shi_v4_1, R.mipmap.icon_shi_v5_1};
            return ints[artisanOrgIdentityId % 100 - 1];
        } else if (artisanOrgIdentityId / 100 == 4) {
            int[] ints = {R.mipmap.icon_jia_v1_2, R.mipmap.icon_jia_v2_2, R.mipmap.icon_jia_v3_2, 0, 0};
            return ints[artisanOrgIdentityId % 100 - 1];
        }

        return 0;
    }
}
