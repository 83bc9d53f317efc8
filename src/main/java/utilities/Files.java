package utilities;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

/**
 * This class includes methods for file manipulation.
 */

public class Files
{
	public Files()
	{
	}
	//-----------------------------------------------------------------------

	/**
	 *  Creates a BufferedReader for the file.
	 *  It opens the file for input.
	 *
	 *  @param filename  the name of the file to read from
	 * 
	 *  @exception FileNotFoundException   occurs if the file is not found
	 *            or cannot be opened for reading.
	 */
	public static BufferedReader getReader(String filename) throws FileNotFoundException
	{
		// FileReader decodes with the platform default charset, so the same file can read
		// differently on another machine.
		return new BufferedReader(new FileReader(filename));
	}

	//-----------------------------------------------------------------------

	/**
	 *  Creates a PrintWriter for the file.
	 *  It opens the file for output.
	 *
	 *  @param filename  the name of a file to write to
	 *
	 *  @exception IOException   occurs if the file already exists and is
	 *  already being used, the file is a directory rather than a regular file,
	 *  the file cannot be created, or there is an I/O error.
	 */
	public static PrintWriter getWriter(String filename) throws IOException
	{
		// Passing false means an existing file is truncated, not appended to.
		return getWriter(filename, false);
	}

	//-----------------------------------------------------------------------

	/**
	 *  Creates a PrintWriter for the file.
	 *  It opens the file for output.
	 *
	 *  @param filename  the name of a file to write to
	 *  @param append     whether to append to the file if it already exists
	 *
	 *  @exception IOException   occurs if the file already exists and is
	 *  already being used, the file is a directory rather than a regular file,
	 *  the file cannot be created, or there is an I/O error.
	 */
	public static PrintWriter getWriter(String filename, boolean append) throws IOException
	{
		// PrintWriter does not throw on write errors; callers must use checkError() to see them.
		// Output is buffered and reaches the file only on flush or close.
		return new PrintWriter(new BufferedWriter(new FileWriter(filename,append)));
	}

	//-----------------------------------------------------------------------

	/**
	 *  Creates a DataOutputStream for the file.
	 *  It opens the file for output.
	 *
	 *  @param filename  the name of a file to write to
	 *
	 *  @exception FileNotFoundException   occurs if the file already exists and is
	 *  already being used, the file is a directory rather than a regular file,
	 *  the file cannot be opened for any other reason, or there is an I/O error.
	 */
	public static DataOutputStream getDataWriter(String filename) throws FileNotFoundException
	{
		// Appending "" turns a null filename into the string "null", so a file of that name is
		// opened instead of an exception being thrown.
		return new DataOutputStream(new BufferedOutputStream(new FileOutputStream(filename+"")));
	}

	//-----------------------------------------------------------------------

	/**
	 *  Creates a DataOutputStream for the file.
	 *  It opens the file for output.  
	 *  <b>Warning</b> If the file exists prior to the writer being opened and append
	 *  is false it will be truncated.
	 *  
	 *  @param filename  the name of a file to write to
	 *  @param append if true then bytes will be written to the end of the file rather than the beginning
	 *
	 *  @exception FileNotFoundException   occurs if the file already exists and is
	 *  already being used, the file is a directory rather than a regular file,
	 *  the file cannot be opened for any other reason, or there is an I/O error.
	 */
	public static DataOutputStream getDataWriter(String filename, boolean append) throws FileNotFoundException
	{
		return new DataOutputStream(new BufferedOutputStream(new FileOutputStream(filename+"",append)));
	}

	//-----------------------------------------------------------------------
	/**
	 *  Creates a DataInputStream for the file.
	 *  It opens the file for input.
	 *
	 *  @param filename  the name of a file to read
	 *
	 *  @exception FileNotFoundException   occurs if the file does not exist,
	 *  is a directory rather than a regular file, or cannot be opened for
	 *  reading for any other reason.
	 */
	public static DataInputStream getDataReader(String filename) throws FileNotFoundException
	{
		// A null filename opens a file named "null" here too.
		return new DataInputStream(new BufferedInputStream(new FileInputStream(filename+"")));
	}

	//-----------------------------------------------------------------------

	/**
	 *  Deletes a file
	 *  
	 *  @param filename name of the file for deletion
	 */
	public static void delete(String filename)
	{
		File f = new File(filename);
		// The result of delete is ignored, so a missing or undeletable file passes silently.
		f.delete();
	}

	//-----------------------------------------------------------------------
	/**
	 *  Returns the number of lines in a file.
	 *
	 *  @param filename  its name
	 *
	 *  @exception FileNotFoundException   occurs if the file is not found
	 *            or cannot be opened for reading.
	 *  @exception IOException   occurs if there is an I/O error.
	 */
	public static int getLineCount(String filename) throws FileNotFoundException, IOException
	{
		BufferedReader file = Files.getReader(filename);
		int count=0;

		try
		{
			// An empty file gives 0, and a last line without a terminator still counts.
			String line=file.readLine();
			while(line!=null)
			{
				count++;
				line=file.readLine();
			}
		}
		finally
		{
			file.close();
		}
		return count;
	}


	//-----------------------------------------------------------------------
	/**
	 *  Renames a file, deleting any existing file at the destination first.
	 *
	 *  @return true if the rename succeeded, false otherwise
	 */
	public static boolean rename(String source, String destination)
	{
		File sourceFile = new File(source);
		File destinationFile = new File(destination);
		// The destination is removed before the rename is tried, and stays removed even when
		// renameTo then returns false.
		destinationFile.delete();
		return sourceFile.renameTo(destinationFile);
	}

	//-----------------------------------------------------------------------
	/**
	 *  Returns the file.separator System Property
	 *
	 *  @return	the file separator, usually "/" or "\"
	 */
	public static String getSeparator()
	{
		return System.getProperty("file.separator");
	}

	//-----------------------------------------------------------------------

	/**
	 * creates a sequence of directories
	 * @param directoryName name of the directories
	 * @return boolean TRUE if all the directories were created successfully, FALSE otherwise.
	 */
	public static boolean createDirectory(String directoryName)
	{
		// mkdirs also returns false when the directory already exists, so false does not always
		// mean failure.
		return new File(directoryName).mkdirs();
	}

	//---------------------------------------------------------------------

	/**
	 * Returns the names of the files in the directory that match the regular
	 * expression, or an empty array if the directory cannot be listed.
	 */
	public static String[] getFilenames(String directoryName, final String fileRegularExpression)
	{
		File dir = new File(directoryName);
		FilenameFilter filter = new FilenameFilter()
		{
			public boolean accept(File dir, String name)
			{
				// String.matches must match the whole name, so "txt" matches only a file named
				// exactly "txt".
				return name.matches(fileRegularExpression);
			}
		};
		String[] children = dir.list(filter);

		// list returns null when the path is missing, is not a directory, or cannot be read.
		if (children == null)
		{
			return new String[0];
		}
		else
		{
			return children;
		}

	}

	public static long getSize(String filename)
	{
		File f = new File(filename);
		// length returns 0 for a missing file, so a missing file looks like an empty one.
		return f.length();
	}
	public static long getSize(List<String> files)
	{
		long size = 0;
		for(String fileName: files)
		{
			// Missing files add 0 to the total.
			size += getSize(fileName);
		}
		return size;
	}
}
