/*
 * Picks how to read the next JSON element from the lexer's next token byte. Object reads receive
 * the recursion scope, which lets deeply nested input be read without growing the call stack.
 */
package unnamed

import kotlinx.serialization.json.JsonElement

/** Reads the next JSON element, recursing through [scope] for nested objects. */
class JsonElementReadLambda(
    private val reader: JsonTreeReader,
) : suspend DeepRecursiveScope<Unit, JsonElement>.(Unit) -> JsonElement {

    override suspend fun invoke(scope: DeepRecursiveScope<Unit, JsonElement>, unit: Unit): JsonElement {
        val lexer = reader.lexer
        return when (lexer.peekNextToken()) {
            1.toByte() -> reader.readValue(true)
            0.toByte() -> reader.readValue(false)
            // Only objects are passed the scope; values and arrays are read without it.
            6.toByte() -> reader.readObject(scope)
            8.toByte() -> reader.readArray()
            else -> lexer.fail("Can't begin reading element, unexpected token")
        }
    }
}
