package app.list

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

/**
 * Observable state for the banners dialog; shouldCloseBanners starts false and clearButtonTextRes
 * starts empty.
 */
data class BannersDialogUiModel(
    val banners: ObservableArrayList<BannerUiItem> = ObservableArrayList(),
    val clearButtonTextRes: ObservableField<Int?> = ObservableField(),
    val shouldCloseBanners: ObservableField<Boolean> = ObservableField(false)
) : ObservableModel()
