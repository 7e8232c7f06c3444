/*
 * Checks PairingCodeParser.parse. A cjjarvis pair link comes back trimmed whether it is given as
 * is or wrapped as "ZA1." plus unpadded URL-safe Base64 of the link. Null, over-long and
 * foreign-URL input throw IllegalArgumentException with the messages asserted here.
 */
package pairing

import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class PairingCodeParserTest {
    private val link = "cjjarvis://pair?room=0f1e2d3c-4b5a-6978-8695-a4b3c2d1e0f9&code=12345678&key=abc"

    @Test fun acceptsPlainLinkAndZa1Code() {
        assertEquals(link, PairingCodeParser.parse("  $link\n"))
        val code = "ZA1." + Base64.getUrlEncoder().withoutPadding().encodeToString(link.toByteArray())
        assertEquals(link, PairingCodeParser.parse(code))
    }

    @Test fun rejectsMissingTooLongAndOtherText() {
        assertEquals("Missing pairing code", assertThrows(IllegalArgumentException::class.java) { PairingCodeParser.parse(null) }.message)
        // One thousand extra characters push the link past the parser's length limit, so the
        // length check must fail before any scheme check.
        assertEquals("Pairing code too long", assertThrows(IllegalArgumentException::class.java) { PairingCodeParser.parse(link + "x".repeat(1000)) }.message)
        assertEquals("Invalid pairing code", assertThrows(IllegalArgumentException::class.java) { PairingCodeParser.parse("https://example.com/pair?room=1") }.message)
        // A well-formed ZA1 wrapper around a link with another scheme is still rejected; only the
        // exception type is asserted here, not its message.
        val otherScheme = "ZA1." + Base64.getUrlEncoder().encodeToString("exampleapp://pair?room=1".toByteArray())
        assertThrows(IllegalArgumentException::class.java) { PairingCodeParser.parse(otherScheme) }
    }
}
