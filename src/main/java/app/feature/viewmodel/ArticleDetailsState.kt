/*
 * Holds an article's details in observable fields and lists, so bound views update when the loader
 * copies in new values; references nest further states of this same type.
 */
package app.feature.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.article.ContentKind
import app.list.ObservableModel

class ArticleDetailsState(
    val articleId: ObservableField<String>,
    val sectionId: ObservableField<String>,
    val title: ObservableField<String>,
    val thumbnail: ObservableField<String>,
    val articleType: ObservableField<ContentKind>,
    val assetList: ObservableArrayList<AssetUiItem>,
    val references: ObservableArrayList<ArticleDetailsState>
) : ObservableModel() {

    /**
     * Starts true and is set false only after a loaded result has been copied in.
     */
    val loading: ObservableField<Boolean> = ObservableField(true)
}
