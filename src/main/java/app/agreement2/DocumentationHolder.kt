/*
 * Wraps an AgreementHolder, exposed through the inspireDocumentationLocalSource property, for
 * callers.
 */
package app.agreement2

class DocumentationHolder(val inspireDocumentationLocalSource: AgreementHolder)
