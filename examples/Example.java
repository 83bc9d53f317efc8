/*
 * Writes a two-line temporary file, prints its line count and deletes it, then times two named
 * sleeps with a TaskTimer and prints the totals. It ends by fitting a straight line by least
 * squares and smoothing six points with locally weighted regression, printing each fitted result.
 * Each regress call fills public fields on its object, which are read straight after.
 */
import java.io.File;
import java.io.PrintWriter;

import utilities.Files;
import utilities.TaskTimer;
import utilities.math.statistics.LinearLeastSquares;
import utilities.math.statistics.LocallyWeightedRegression;

public class Example
{
	public static void main(String[] args) throws Exception
	{
		File file = File.createTempFile("example", ".txt");
		PrintWriter writer = Files.getWriter(file.getPath());
		writer.println("first line");
		writer.println("second line");
		writer.close();
		System.out.println("line count: " + Files.getLineCount(file.getPath()));
		Files.delete(file.getPath());

		TaskTimer timer = new TaskTimer();
		timer.start("sleep 200 ms");
		Thread.sleep(200);
		timer.start("sleep 100 ms");
		Thread.sleep(100);
		timer.stop();
		timer.print();

		LinearLeastSquares line = new LinearLeastSquares();
		// The points lie exactly on y = 3x - 1, so this prints slope 3 and intercept -1.
		line.regress(new double[] {1, 2, 3, 4}, new double[] {2, 5, 8, 11});
		System.out.println("slope " + line.slope + ", intercept " + line.intercept);

		LocallyWeightedRegression loess = new LocallyWeightedRegression();
		// The point at x = 3 has y = 9, far off the line y = x that the other five follow.
		loess.regress(new double[] {4, 0, 3, 1, 5, 2}, new double[] {4, 0, 9, 1, 5, 2}, 0.7);
		for (LocallyWeightedRegression.Position position : loess.positions)
		{
			System.out.println("x " + position.x + ", y " + position.y + ", smoothed " + position.normX);
		}
	}
}
