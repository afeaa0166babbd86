package article2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import app.db.ArticleAssetDao as ArticleContentDao

/**
 * Deleting or renaming an article cascades to its content rows. The key is the generated id, as in
 * the stored table.
 */
@Entity(
    tableName = ArticleContentDao.TABLE,
    foreignKeys = [ForeignKey(
        entity = ArticleRecord::class,
        parentColumns = arrayOf("id"),
        childColumns = arrayOf(ArticleContentDao.COLUMN_ARTICLE_ID),
        onDelete = ForeignKey.CASCADE,
        onUpdate = ForeignKey.CASCADE,
    )],

    )
/**
 * Position sets where the asset sits within the article.
 */
data class ArticleContentRecord(
    @ColumnInfo(name = ArticleContentDao.COLUMN_ARTICLE_ID) val articleId: String,
    @ColumnInfo(name = ArticleContentDao.COLUMN_ASSET_ID) val assetId: String,
    @ColumnInfo(name = ArticleContentDao.COLUMN_START_POS) val position: Int,
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
)
