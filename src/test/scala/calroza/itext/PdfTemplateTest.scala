/*
 * Checks that PdfTemplate fills ${...} placeholders from parameters into the title, subject and
 * paragraphs, rejects unknown names, and keeps paragraph order across pages.
 */
package calroza.itext

import com.lowagie.text.pdf.PdfReader
import java.io.ByteArrayInputStream
import org.junit.Assert._
import org.junit.Test

class PdfTemplateTest {
  class Letter(texts: Seq[String]) extends PdfTemplate {
    def parameters = Map("a" -> "Ann", "b" -> "Bob")
    // Paragraphs are added during construction, so an unknown name fails inside the constructor.
    texts.foreach(paragraph)
  }

  @Test def fillsTemplate(): Unit = {
    val bytes = new Letter(Seq("${a} and ${b}", """|Dear ${b}""")) {
      title("To ${a}")
      subject("From ${b}")
    }.toBytes
    val info = new PdfReader(bytes).getInfo
    assertEquals(("To Ann", "From Bob"), (info.get("Title"), info.get("Subject")))
    assertEquals(Seq("Ann and Bob", "Dear Bob"), PdfTokenizer.tokenize(new ByteArrayInputStream(bytes)))
  }

  @Test(expected = classOf[NoSuchElementException]) def failsOnUnknownName(): Unit =
    // The failure comes from the constructor, so no toBytes call is needed.
    new Letter(Seq("${c}"))

  @Test def readsPagesInOrder(): Unit = {
    // Eighty paragraphs, so the output should span several pages, as asserted below.
    val texts = (1 to 80).map("line " + _)
    val bytes = new Letter(texts).toBytes
    assertTrue(new PdfReader(bytes).getNumberOfPages > 1)
    assertEquals(texts, PdfTokenizer.tokenize(new ByteArrayInputStream(bytes)))
  }
}
