/*
 * Subclassing TypeToken fixes RetListModel<ArticleModel> as the type getType returns, so Gson can
 * build the generic list model for a further page of notices.
 */
package com.elmetro.home.toulfhome.controllers.home;

import com.google.gson.reflect.TypeToken;
import com.elmetro.home.toulfhome.models.common.RetListModel;
import com.elmetro.home.toulfhome.models.home.ArticleModel;

class LoadMoreTypeToken extends TypeToken<RetListModel<ArticleModel>> {
	final NoticeLoadMoreCallback parent;

	LoadMoreTypeToken(NoticeLoadMoreCallback parent) {
		this.parent = parent;
	}
}
