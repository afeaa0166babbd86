/*
 * One titled paragraph of consent text; expand is mutable and starts collapsed.
 */
package app.agreement

data class ParagraphEntity(val title: String,val content: String,var expand:Boolean = false)
