/*
 * Exercises the document-id storage layer, with ids of the form volume:path and primary: as the
 * root of external storage where the test helpers write and read files. Reads, writes, info
 * queries, listings, creation and deletion go through DocumentUtils and FileIo to the provider
 * under AUTHORITY, whose queries the DocumentsProvider shadow passes on in Bundle form. Other
 * tests cover the id string rules, the order of recursive listings and the storage check on the
 * main screen.
 */
package com.fenribex.tool;

import static org.junit.Assert.*;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.widget.TextView;

import com.fenribex.tool.Activities.ActivityMain;
import com.fenribex.tool.Utils.DocumentUtils;
import com.fenribex.tool.Utils.FileIo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.FileNotFoundException;
import java.util.ArrayList;

import app.dialogs.Columns;
import app.dialogs.DocumentEntry;
import app.dialogs.ResourceFiles;

public class StorageTest extends HostTest {
	private static final String AUTHORITY = "com.fenribex.tool.documents";
	private final Application app = RuntimeEnvironment.getApplication();

	private ArrayList<String> ids(String parent, boolean recurse) throws Exception {
		ArrayList<String> out = new ArrayList<>();
		// Each listed entry is a Columns; only its document id is kept, in listing order.
		for (Object c : DocumentUtils.listDocuments(app, parent, recurse)) out.add(((Columns) c).getDocumentId());
		return out;
	}

	@Test
	public void providerCreatesListsReadsWritesAndDeletes() throws Exception {
		DocumentEntry doc = new DocumentEntry("primary:A/B/c.txt");
		FileIo.writeFile(app, doc, "one");
		// The second write replaces the content instead of appending, so both readers see two and
		// the size is 3 bytes.
		FileIo.writeFile(app, doc, "two");
		assertEquals("two", read("A/B/c.txt"));
		assertEquals("two", FileIo.readStrings(app, doc));
		Columns info = DocumentUtils.DocumentWalker.queryInfo(app, "primary:A/B/c.txt");
		assertEquals("c.txt", info.name);
		assertEquals(3, info.getSize());
		assertTrue(DocumentUtils.DocumentWalker.queryInfo(app, "primary:A/B").isDirectory());
		write("A/B/d.txt", "d");
		// Queried straight through the ContentResolver: c.txt and d.txt give 2 rows, and the first
		// row, a .txt file, reports text/plain.
		try (Cursor c = app.getContentResolver().query(DocumentsContract.buildChildDocumentsUri(AUTHORITY, "primary:A/B"), null, null, null, null)) {
			assertEquals(2, c.getCount());
			c.moveToFirst();
			assertEquals("text/plain", c.getString(c.getColumnIndex(DocumentsContract.Document.COLUMN_MIME_TYPE)));
		}
		assertTrue(DocumentUtils.deleteDocument(app, "primary:A/B/c.txt"));
		assertFalse(file("A/B/c.txt").exists());
	}

	@Test
	public void storageCheckShowsWhereTheFileBelongs() {
		ActivityMain main = startMain(false);
		TextView message = main.findViewById(R.id.text_message);
		// The check runs at start, names where the strings file belongs and creates
		// STRINGS/Output; the message text doubles as the failure message.
		assertTrue(message.getText() + "", message.getText().toString().endsWith("Put it here: /STRINGS/strings.xml"));
		assertTrue(file("STRINGS/Output").isDirectory());
		deleteTree(file("STRINGS/Output"));
		message.setText("");
		// Tapping the file row runs the check again, so the cleared message and the deleted folder
		// both come back.
		main.findViewById(R.id.rl_xml).performClick();
		assertTrue(message.getText().toString().endsWith("/STRINGS/strings.xml"));
		assertTrue(file("STRINGS/Output").isDirectory());
	}

	@Test
	public void documentIdRules() {
		// Prefixes match whole path segments, ignore case and include equal ids: Docs covers
		// docs/a and Docs but not Documents.
		assertTrue(DocumentUtils.isPathPrefix("primary:", "primary:Docs/a"));
		assertTrue(DocumentUtils.isPathPrefix("primary:Docs", "primary:docs/a"));
		assertTrue(DocumentUtils.isPathPrefix("primary:Docs", "primary:Docs"));
		assertFalse(DocumentUtils.isPathPrefix("primary:Docs", "primary:Documents"));
		// The parent drops the last segment; the parent of a volume root is the empty string.
		assertEquals("primary:Docs", DocumentUtils.getParentId("primary:Docs/a.txt"));
		assertEquals("primary:", DocumentUtils.getParentId("primary:Docs"));
		assertEquals("", DocumentUtils.getParentId("primary:"));
		// an id on a volume with no known root: not there, and its listing fails as not found
		assertFalse(DocumentUtils.DocumentWalker.exists(app, "ABCD-1234:STRINGS"));
		try {
			DocumentUtils.listDocuments(app, "ABCD-1234:STRINGS", false);
			fail();
		} catch (FileNotFoundException expected) {
		}
	}

	@Test
	public void listingRecursesDepthFirstAndTheMainFileIsTheFirstFile() throws Exception {
		write("STRINGS/Output/values-de/strings.xml", "x");
		write("STRINGS/main.xml", "a");
		// Depth-first: the whole subtree of Output is listed before its next sibling main.xml;
		// without recursion only direct children appear.
		assertEquals("[primary:STRINGS/Output, primary:STRINGS/Output/values-de, primary:STRINGS/Output/values-de/strings.xml, "
				+ "primary:STRINGS/main.xml]", ids("primary:STRINGS", true).toString());
		assertEquals("[primary:STRINGS/Output, primary:STRINGS/main.xml]", ids("primary:STRINGS", false).toString());
		// The main strings file is the first plain file in that listing order.
		assertEquals("primary:STRINGS/main.xml", ResourceFiles.findMainStringsFile(app).getPath());
	}

	@Test
	public void createRefusesNamesOutsideTheParentAndDeleteCountsWhatIsGone() throws Exception {
		file("P").mkdirs();
		Uri parent = DocumentUtils.getDocumentUri(app, "primary:P", true);
		try {
			// A name leading out of the parent is refused with an exception, and nothing is
			// created beside P.
			DocumentUtils.createDocument(app, parent, "text/plain", "../x");
			fail();
		} catch (Exception expected) {
		}
		assertFalse(file("x").exists());
		assertEquals(DocumentsContract.buildDocumentUri(AUTHORITY, "primary:P/ok"), DocumentUtils.createDocument(app, parent, "text/plain", "ok"));
		write("P/q/r.txt", "r");
		// Deleting a non-empty folder removes it with its contents, and deleting an id that does
		// not exist still reports true.
		assertTrue(DocumentUtils.deleteDocument(app, "primary:P/q"));
		assertFalse(file("P/q").exists());
		assertTrue(DocumentUtils.deleteDocument(app, "primary:P/none"));
	}
}
