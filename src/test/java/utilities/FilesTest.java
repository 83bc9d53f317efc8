/*
 * Checks the Files helpers against real files in a JUnit temporary folder. It covers text and
 * binary writers in truncate and append modes, line counts, rename, delete, nested directory
 * creation, name matching by regular expression and summed file sizes. Each test builds its paths
 * with path and fills files with write, so no test depends on files from another.
 */
package utilities;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FilesTest
{
	/**
	 * The rule gives each test a fresh empty folder and removes it afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	String path(String name)
	{
		return new File(folder.getRoot(), name).getPath();
	}

	/**
	 * With append false any earlier content is replaced, as later tests rely on.
	 */
	void write(String name, String text, boolean append) throws Exception
	{
		PrintWriter writer = Files.getWriter(name, append);
		writer.print(text);
		writer.close();
	}

	@Test
	public void textWriterTruncatesOrAppendsAndReaderReadsLinesBack() throws Exception
	{
		String name = path("a.txt");
		write(name, "old\nold\n", false);
		// Opened without an append flag, the writer drops the two "old" lines, so only "one" and
		// then the appended "two" are read back.
		PrintWriter writer = Files.getWriter(name);
		writer.println("one");
		writer.close();
		write(name, "two\n", true);
		BufferedReader reader = Files.getReader(name);
		assertEquals("one", reader.readLine());
		assertEquals("two", reader.readLine());
		assertNull(reader.readLine());
		reader.close();
	}

	@Test
	public void dataWriterAppendsValuesThatDataReaderReadsBackInOrder() throws Exception
	{
		String name = path("a.bin");
		DataOutputStream out = Files.getDataWriter(name);
		out.writeInt(7);
		out.close();
		out = Files.getDataWriter(name, true);
		out.writeDouble(2.5);
		out.writeUTF("x");
		out.close();
		DataInputStream in = Files.getDataReader(name);
		assertEquals(7, in.readInt());
		assertEquals(2.5, in.readDouble(), 0);
		assertEquals("x", in.readUTF());
		// read returns -1 only at end of file, proving nothing follows the three values.
		assertEquals(-1, in.read());
		in.close();
	}

	@Test
	public void lineCountCountsAnUnterminatedLastLineAndThrowsForAMissingFile() throws Exception
	{
		String name = path("a.txt");
		// The last line has no newline yet still counts, giving 3.
		write(name, "a\nb\nc", false);
		assertEquals(3, Files.getLineCount(name));
		write(name, "", false);
		assertEquals(0, Files.getLineCount(name));
		try
		{
			Files.getLineCount(path("missing.txt"));
			fail();
		}
		catch(FileNotFoundException expected)
		{
		}
	}

	@Test
	public void deleteRenameAndCreateDirectory() throws Exception
	{
		String source = path("s.txt"), destination = path("d.txt");
		write(source, "new\n", false);
		write(destination, "old\nold\n", false);
		// The destination already held two lines, so a count of 1 shows rename replaced it.
		assertTrue(Files.rename(source, destination));
		assertFalse(new File(source).exists());
		assertEquals(1, Files.getLineCount(destination));
		// The source is gone after the first rename, so a second rename reports false.
		assertFalse(Files.rename(source, path("e.txt")));

		Files.delete(destination);
		assertFalse(new File(destination).exists());

		// None of x, x/y or x/y/z exists yet, so the call must create the parents too.
		assertTrue(Files.createDirectory(path("x/y/z")));
		assertTrue(new File(path("x/y/z")).isDirectory());
	}

	@Test
	public void filenamesMatchTheWholeNameAndAMissingDirectoryGivesNone() throws Exception
	{
		write(path("a.txt"), "", false);
		write(path("b.txt"), "", false);
		write(path("c.csv"), "", false);
		write(path("txt"), "", false);
		String[] txt = Files.getFilenames(folder.getRoot().getPath(), ".*\\.txt");
		Arrays.sort(txt);
		assertArrayEquals(new String[] {"a.txt", "b.txt"}, txt);
		// The pattern must match the whole name: "txt" matches the file named txt but not a.txt.
		assertArrayEquals(new String[] {"txt"}, Files.getFilenames(folder.getRoot().getPath(), "txt"));
		// A missing directory yields an empty array, not null.
		assertEquals(0, Files.getFilenames(path("missing"), ".*").length);
	}

	@Test
	public void sizeOfAFileAndOfAListWhereAMissingFileCountsZero() throws Exception
	{
		write(path("a"), "12345", false);
		write(path("b"), "123", false);
		assertEquals(5, Files.getSize(path("a")));
		// 5 + 3 + 0 = 8, since the missing file adds nothing.
		assertEquals(8, Files.getSize(Arrays.asList(path("a"), path("b"), path("missing"))));
	}
}
