/*
 * Room entity for an article row, keyed by its string id and tied to a section through a foreign
 * key on the section id column. Deleting the parent section deletes its articles by cascade. No
 * onUpdate is given, so the default NO_ACTION applies when a referenced section id changes.
 */
package article2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import app.chart.SectionRecord as ArticleSectionRecord
import app.db.ArticleDao
import app.db.SectionDao as ArticleSectionDao
import app.model2.IconType
import java.time.LocalDateTime

/**
 * The section id column is indexed so the cascade lookup from a section to its articles does not
 * scan the whole table.
 */
@Entity(
    tableName = ArticleDao.TABLE_ARTICLE,
    foreignKeys = [
        ForeignKey(
            entity = ArticleSectionRecord::class,
            parentColumns = [ArticleSectionDao.COLUMN_ID],
            childColumns = [ArticleDao.COLUMN_SECTION_ID],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    primaryKeys = [ArticleDao.COLUMN_ID],
    indices = [Index(ArticleDao.COLUMN_SECTION_ID)],
)
data class ArticleRecord(
    @ColumnInfo(name = ArticleDao.COLUMN_ID) val id: String,
    @ColumnInfo(name = ArticleDao.COLUMN_TITLE) val title: String,
    @ColumnInfo(name = ArticleDao.COLUMN_SECTION_ID) val sectionId: String,
    @ColumnInfo(name = ArticleDao.COLUMN_SUMMARY) val summary: String,
    @ColumnInfo(name = ArticleDao.COLUMN_ICON_TYPE) val iconType: IconType,
    @ColumnInfo(name = ArticleDao.COLUMN_ICON) val icon: String?,
    @ColumnInfo(name = ArticleDao.COLUMN_DATE_TIME) val dateTime: LocalDateTime,
    @ColumnInfo(name = ArticleDao.COLUMN_PRIORITY) val priority: Int,
)
