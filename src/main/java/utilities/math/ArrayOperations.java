/*
 * Plain loops that add up an array's values, or their squares; an empty array gives 0.0.
 */
package utilities.math;

public class ArrayOperations {

	public static double sum(final double[] values) {
		double sum = 0.0;
		for (final double value : values) {
			sum += value;
		}
		return sum;
	}

	public static double sumOfSquares(final double[] values) {
		double sum = 0.0;
		for (final double value : values) {
			sum += value * value;
		}
		return sum;
	}

}
