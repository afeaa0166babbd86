/*
 * Holds one video item for a list, with value equality over asset id, URL, thumbnail resource and
 * pointOfInterest, so two items built from the same values compare equal and hash alike.
 */
package app.player

import app.list.ObservableModel

class ExoPlayerUiItem(val videoAssetId: String, val videoUrl: String, val videoThumbnailRes: Int?)

  : ObservableModel() {

  /**
   * Fixed at 50 for every instance, so it never makes two items differ in equals or hashCode.
   */
  val pointOfInterest: Int = 50

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExoPlayerUiItem) return false
    if (videoAssetId != other.videoAssetId) return false
    if (videoUrl != other.videoUrl) return false
    if (pointOfInterest != other.pointOfInterest) return false
    if (videoThumbnailRes != other.videoThumbnailRes) return false
    return true
  }

  override fun hashCode(): Int {
    var result = videoAssetId.hashCode()
    result = result * 31 + videoUrl.hashCode()
    result = result * 31 + pointOfInterest
    result = result * 31 + (videoThumbnailRes?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "ExoPlayerUiItem(videoAssetId=" + videoAssetId + ", videoUrl=" + videoUrl + ", pointOfInterest=" + pointOfInterest +
      ", videoThumbnailRes=" + videoThumbnailRes + ")"
}
