package base

/**
 * Maps one model to another (a backend response to a database record, a record to an entity, an
 * entity to a screen item). A mapper overrides [map], or [mapWithParent] when the result is tied to
 * a parent record; the list forms map each item in order.
 */
abstract class Mapper<I, O> {
    open fun map(value: I): O = throw UnsupportedOperationException()

    open fun mapWithParent(value: I, parentId: String): O = throw UnsupportedOperationException()

    fun mapList(values: List<I>): List<O> = values.map { map(it) }

    fun mapAll(values: List<I>): List<O> = mapList(values)

    fun mapToDbList(values: List<I>): List<O> = mapList(values)

    fun toEntities(parentId: String, values: List<I>): List<O> = values.map { mapWithParent(it, parentId) }
}
