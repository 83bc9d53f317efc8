package utilities.math.statistics;

public class WeightedLeastSquares {

	// Coefficients of C[0] + C[1]*x + ... + C[degree]*x^degree.
	public double[] C;

	public void regress(final double[] y, final double[] x, final double[] w, final int degree) {

		final int m = degree + 1;

		// Weighted normal equations A C = b, with A[j][l] = sum w x^(j+l) and b[j] = sum w y x^j.
		final double[][] A = new double[m][m];
		final double[]   b = new double[m];

		for (int i = 0; i < x.length; i++) {
			for (int j = 0; j < m; j++) {
				final double wxj = w[i] * Math.pow(x[i], j);
				b[j] += wxj * y[i];
				for (int l = 0; l < m; l++) {
					A[j][l] += wxj * Math.pow(x[i], l);
				}
			}
		}

		// Gaussian elimination with partial pivoting.
		for (int p = 0; p < m; p++) {

			int max = p;
			for (int r = p + 1; r < m; r++) {
				if (Math.abs(A[r][p]) > Math.abs(A[max][p])) {
					max = r;
				}
			}

			final double[] row = A[p];
			A[p]   = A[max];
			A[max] = row;

			final double t = b[p];
			b[p]   = b[max];
			b[max] = t;

			for (int r = p + 1; r < m; r++) {
				final double f = A[r][p] / A[p][p];
				b[r] -= f * b[p];
				for (int c = p; c < m; c++) {
					A[r][c] -= f * A[p][c];
				}
			}
		}

		C = new double[m];

		for (int r = m - 1; r >= 0; r--) {
			double s = b[r];
			for (int c = r + 1; c < m; c++) {
				s -= A[r][c] * C[c];
			}
			C[r] = s / A[r][r];
		}

	}

}
