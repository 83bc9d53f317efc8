/*
 * Checks that LinearLeastSquares recovers the exact slope and intercept of points on a line.
 */
package utilities.math.statistics;

import static org.junit.Assert.*;

import org.junit.Test;

public class LinearLeastSquaresTest {

	@Test
	public void fitsALineWithAnIntercept() {
		final LinearLeastSquares fit = new LinearLeastSquares();
		fit.regress(new double[] {1, 2, 3, 4}, new double[] {2, 5, 8, 11});
		assertEquals(3, fit.slope, 1e-12);
		assertEquals(-1, fit.intercept, 1e-12);
	}

	@Test
	public void centredDataGivesItsTrueSlopeAndAllZeroDataGivesZero() {
		final LinearLeastSquares fit = new LinearLeastSquares();
		fit.regress(new double[] {-1, 0, 1}, new double[] {-2, 0, 2});
		assertEquals(2, fit.slope, 1e-12);
		assertEquals(0, fit.intercept, 1e-12);

		// Every x is equal here, yet both results must be exactly 0, so this case must not end in
		// NaN.
		fit.regress(new double[] {0, 0, 0}, new double[] {0, 0, 0});
		assertEquals(0, fit.slope, 0);
		assertEquals(0, fit.intercept, 0);
	}

}
