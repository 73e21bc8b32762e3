package com.brabenor.youjiang.a_live.helper

import com.google.gson.reflect.TypeToken
import com.brabenor.youjiang.a_live.model.LivePraiseBean

/**
 * 点赞人头像类型
 */
class TIMHelperPraiseDataBeanListToken : TypeToken<MutableList<LivePraiseBean.DataBean>>()
