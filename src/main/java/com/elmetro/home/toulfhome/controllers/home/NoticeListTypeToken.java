/*
 * Carries the generic type RetListModel<ArticleModel> for Gson when NoticeListCallback parses the
 * first page of notices.
 */
package com.elmetro.home.toulfhome.controllers.home;

import com.google.gson.reflect.TypeToken;
import com.elmetro.home.toulfhome.models.common.RetListModel;
import com.elmetro.home.toulfhome.models.home.ArticleModel;

class NoticeListTypeToken extends TypeToken<RetListModel<ArticleModel>> {
	final NoticeListCallback parent;

	NoticeListTypeToken(NoticeListCallback parent) {
		this.parent = parent;
	}
}
