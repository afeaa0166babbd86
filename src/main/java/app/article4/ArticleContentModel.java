package app.article4;

import com.galrario.data.remote.models.article.ArticleContentResponse;
import com.galrario.data.remote.models.asset.AssetResponse;

import app.list.ObservableModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Article data for display, with the URL of the first content item's asset worked out once in the
 * constructor.
 */
public final class ArticleContentModel extends ObservableModel {

    public final String title;

    public final String slug;

    public final List<ArticleContentResponse> contents;

    public final List<AssetResponse> assets;

    public final List tags;

    public final List related;

    public final String assetUrl;

    public ArticleContentModel(String title,
                               String slug,
                               List<ArticleContentResponse> contents,
                               List<AssetResponse> assets,
                               List tags,
                               List related) {
        this.title = title;
        this.slug = slug;
        this.contents = contents;
        this.assets = assets;
        this.tags = tags;
        this.related = related;
        // assetUrl is never null: a null content list, a null first item, a missing asset or a
        // missing URL all give "".
        AssetResponse asset;
        String url;
        if (contents == null)   {
            url = "";
        }   else    {
            // An empty but non-null list is not covered: Kotlin's first throws
            // NoSuchElementException on it.
            ArticleContentResponse content = CollectionsKt.first(contents);
            if (content == null || (asset = content.getAsset()) == null || (url = asset.getUrl()) == null)  {
                url = "";
            }
        }
        this.assetUrl = url;
    }
}
