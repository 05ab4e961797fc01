/*
 * Finds a QR Code's grid in a binary image and samples it into a square bit matrix. detect locates
 * the three finder patterns. processFinderPatternInfo then estimates the module size from
 * black-white-black runs around them, rounds the spacing of the pattern centres to a legal side
 * length, and searches a growing window near the expected bottom-right alignment pattern. A
 * perspective transform from module coordinates to image coordinates, built from three or four
 * points, drives the grid sampling. The callback taken from the hints is kept in a field so the
 * alignment search can report points too. A direct call to processFinderPatternInfo therefore sees
 * a callback only after detect has run.
 */
package com.google.zxing.qrcode.detector;

import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.PerspectiveTransform;
import com.google.zxing.common.detector.MathUtils;
import com.google.zxing.qrcode.decoder.Version;

import java.util.Map;

/**
 * <p>Encapsulates logic that can detect a QR Code in an image, even if the QR Code
 * is rotated or skewed.</p>
 */
public class QRCodeDetector {

  /**
   * Binary image being searched; fixed at construction and shared by every measurement below.
   */
  private final BitMatrix image;
  /**
   * Set on every detect call from the hints and passed to both pattern finders; null when there
   * are no hints or no callback in them.
   */
  private ResultPointCallback resultPointCallback;

  public QRCodeDetector(BitMatrix image) {
    this.image = image;
  }

  protected final BitMatrix getImage() {
    return image;
  }

  protected final ResultPointCallback getResultPointCallback() {
    return resultPointCallback;
  }

  
  /**
   * Same as detect with null hints, so no callback is used and the finder gets no hints.
   */
  public DetectorResult detect() throws NotFoundException, FormatException {
    return detect(null);
  }

  /**
   * Detects a QR Code in an image.
   * 
   * @return {@link DetectorResult} encapsulating results of detecting a QR Code
   * @throws NotFoundException if QR Code cannot be found
   * @throws FormatException if a QR Code cannot be decoded
   */
  public final DetectorResult detect(Map<DecodeHintType,?> hints) throws NotFoundException, FormatException {

    // Overwritten on each call, so a call without hints also clears a callback left by an earlier
    // call.
    resultPointCallback = hints == null ? null :
        (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
    
    FinderPatternFinder finder = new FinderPatternFinder(image, resultPointCallback);
    // Throws NotFoundException when three finder patterns cannot be found, ending detection before
    // any geometry work.
    FinderPatternInfo info = finder.find(hints);

    return processFinderPatternInfo(info);
  }

  protected final DetectorResult processFinderPatternInfo(FinderPatternInfo info)
      throws NotFoundException, FormatException {
    
    FinderPattern topLeft = info.getTopLeft();
    FinderPattern topRight = info.getTopRight();
    FinderPattern bottomLeft = info.getBottomLeft();
    
    // Under one pixel per module the grid cannot be resolved, so detection gives up here.
    float moduleSize = calculateModuleSize(topLeft, topRight, bottomLeft);
    if (moduleSize < 1.0f) {
      throw NotFoundException.getNotFoundInstance();
    }
    // Side length in modules, always 1 mod 4; for example 37 for a module size of 10 px with
    // centres 300 px apart.
    int dimension = computeDimension(topLeft, topRight, bottomLeft, moduleSize);
    Version provisionalVersion = Version.getProvisionalVersionForDimension(dimension);
    // Finder centres sit 3.5 modules inside each edge, so they are dimension minus 7 modules
    // apart; for example 18 for a 25-module code.
    int modulesBetweenFPCenters = provisionalVersion.getDimensionForVersion() - 7;

    AlignmentPattern alignmentPattern = null;
    // Anything above version 1 has an alignment pattern
    if (provisionalVersion.getAlignmentPatternCenters().length > 0) {
            
      // Guess where a "bottom right" finder pattern would have been
      float bottomRightX = topRight.getX() - topLeft.getX() + bottomLeft.getX();
      // Completes the parallelogram as topRight + bottomLeft - topLeft; for example (100,10),
      // (10,10) and (10,100) give (100,100).
      float bottomRightY = topRight.getY() - topLeft.getY() + bottomLeft.getY();
      
      // Estimate that alignment pattern is closer by 3 modules
      // from "bottom right" to known top left location
      float correctionToTopLeft = 1.0f - 3.0f / modulesBetweenFPCenters;
      // The alignment centre lies 3 modules inside that virtual corner centre. With 18 modules
      // between centres the factor is 1 - 3/18 ≈ 0.833 of the way from top-left, and the cast
      // truncates toward zero.
      int estAlignmentX = (int) (topLeft.getX() + correctionToTopLeft * (bottomRightX - topLeft.getX()));
      int estAlignmentY = (int) (topLeft.getY() + correctionToTopLeft * (bottomRightY - topLeft.getY()));
      
      // Kind of arbitrary -- expand search radius before giving up
      for (int i = 4; i <= 16; i <<= 1) {
        // Tries windows of 4, 8 and 16 module sizes each way. The first success ends the loop, and
        // each miss is swallowed, so alignmentPattern stays null after three failures.
        try {
          alignmentPattern = findAlignmentInRegion(moduleSize,
                               estAlignmentX,
                               estAlignmentY,
                               (float) i);
          break;
        } catch (NotFoundException re) {
          // try next round
        }
      }
      // If we didn't find alignment pattern... well try anyway without it
    }
    
    // With a null alignment pattern, createTransform derives the fourth corner from the three
    // finder centres instead.
    PerspectiveTransform transform =
        createTransform(topLeft, topRight, bottomLeft, alignmentPattern, dimension);

    // May throw NotFoundException, as declared, which ends detection without a result.
    BitMatrix bits = sampleGrid(image, transform, dimension);

    // Result points are always bottom-left, top-left, top-right, followed by the alignment pattern
    // only when one was found.
    ResultPoint[] points;
    if (alignmentPattern == null) {
      points = new ResultPoint[] {bottomLeft, topLeft, topRight};
    } else {
      points = new ResultPoint[] {bottomLeft, topLeft, topRight, alignmentPattern};
    }
    return new DetectorResult(bits, points);
  }

  private static PerspectiveTransform createTransform(ResultPoint topLeft,
                     ResultPoint topRight,
                     ResultPoint bottomLeft,
                     ResultPoint alignmentPattern,
                     int dimension) {
    // Module-space coordinate of the far finder centres, dimension minus 3.5; for example 21.5 for
    // 25 modules.
    float dimMinusThree = dimension - 3.5f;
    float bottomRightX;
    float bottomRightY;
    float sourceBottomRightX;
    float sourceBottomRightY;
    if (alignmentPattern != null) {
      bottomRightX = alignmentPattern.getX();
      bottomRightY = alignmentPattern.getY();
      // The alignment centre sits 3 modules further in than a finder centre would; for example
      // 18.5 for 25 modules.
      sourceBottomRightX = sourceBottomRightY = dimMinusThree - 3.0f;
    } else {
      // Don't have an alignment pattern, just make up the bottom-right point
      bottomRightX = (topRight.getX() - topLeft.getX()) + bottomLeft.getX();
      bottomRightY = (topRight.getY() - topLeft.getY()) + bottomLeft.getY();
      // The invented corner is mapped as if it were a fourth finder centre at (dim-3.5, dim-3.5).
      sourceBottomRightX = sourceBottomRightY = dimMinusThree;
    }
    
    // Maps the module-space corners, in the order top-left, top-right, bottom-right, bottom-left,
    // onto the matching image points.
    return PerspectiveTransform.quadrilateralToQuadrilateral(
        3.5f, 3.5f,
        dimMinusThree, 3.5f,
        sourceBottomRightX, sourceBottomRightY,
        3.5f, dimMinusThree,
        topLeft.getX(), topLeft.getY(),
        topRight.getX(), topRight.getY(),
        bottomRightX, bottomRightY,
        bottomLeft.getX(), bottomLeft.getY());
  }

  private static BitMatrix sampleGrid(BitMatrix image,
                                      PerspectiveTransform transform,
                                      int dimension) throws NotFoundException {
    GridSampler sampler = GridSampler.getInstance();
    // Produces a dimension by dimension matrix with one bit per module.
    return sampler.sampleGrid(image, dimension, dimension, transform);
  }
  
  private static int computeDimension(ResultPoint topLeft,
                       ResultPoint topRight,
                       ResultPoint bottomLeft,
                       float moduleSize) throws NotFoundException {
    // Centre distances are converted to modules and rounded to the nearest integer.
    int tltrCentersDimension = MathUtils.round(ResultPoint.distance(topLeft, topRight) / moduleSize);
    int tlblCentersDimension = MathUtils.round(ResultPoint.distance(topLeft, bottomLeft) / moduleSize);
    // Adds 7 for the 3.5 modules outside each centre; for example (30+30)/2+7 = 37.
    int dimension = ((tltrCentersDimension + tlblCentersDimension) / 2) + 7;
    // Legal QR sides are 17 + 4 times the version, hence 1 mod 4. A side one off is nudged, so 36
    // becomes 37 and 38 becomes 37. A remainder of 3, as in 39, is equally far from 37 and 41 and
    // is rejected.
    switch (dimension & 0x03) { // mod 4
      case 0:
        dimension++;
        break;
      // 1? do nothing
      case 2:
        dimension--;
        break;
      case 3:
        throw NotFoundException.getNotFoundInstance();
    }
    return dimension;
  }

  
  /**
   * Averages the module size measured along the top edge with the one measured along the left
   * edge.
   */
  protected final float calculateModuleSize(ResultPoint topLeft,
                          ResultPoint topRight,
                          ResultPoint bottomLeft) {
    // Take the average
    return (calculateModuleSizeOneWay(topLeft, topRight) +
            calculateModuleSizeOneWay(topLeft, bottomLeft)) / 2.0f;
  }

  /**
   * Measures the full finder width at each of the two patterns, along the line joining them. Each
   * estimate spans 7 modules, so a lone estimate is divided by 7 and a pair by 14; for example 70
   * and 72 px give 142/14 ≈ 10.1 px per module.
   */
  private float calculateModuleSizeOneWay(ResultPoint pattern, ResultPoint otherPattern) {
    float moduleSizeEst1 = sizeOfBlackWhiteBlackRunBothWays((int) pattern.getX(),
                             (int) pattern.getY(),
                             (int) otherPattern.getX(),
                             (int) otherPattern.getY());
    float moduleSizeEst2 = sizeOfBlackWhiteBlackRunBothWays((int) otherPattern.getX(),
                             (int) otherPattern.getY(),
                             (int) pattern.getX(),
                             (int) pattern.getY());
    // NaN means that scan never crossed black-white-black, so only the other estimate is used; if
    // both are NaN the result is NaN.
    if (Float.isNaN(moduleSizeEst1)) {
      return moduleSizeEst2 / 7.0f;
    }
    if (Float.isNaN(moduleSizeEst2)) {
      return moduleSizeEst1 / 7.0f;
    }
    // Average them, and divide by 7 since we've counted the width of 3 black modules,
    // and 1 white and 1 black module on either side. Ergo, divide sum by 14.
    return (moduleSizeEst1 + moduleSizeEst2) / 14.0f;
  }

  /**
   * See {@link #sizeOfBlackWhiteBlackRun(int, int, int, int)}; computes the total width of
   * a finder pattern by looking for a black-white-black run from the center in the direction
   * of another point (another finder pattern center), and in the opposite direction too.
   */
  private float sizeOfBlackWhiteBlackRunBothWays(int fromX, int fromY, int toX, int toY) {

    // The first half runs from the centre out to the far edge, toward the other pattern.
    float result = sizeOfBlackWhiteBlackRun(fromX, fromY, toX, toY);

    // Now count other way -- don't run off image though of course
    float scale;
    // Reflects the target through the start point to scan the opposite half; for example a start
    // at 10 aimed at 50 gives -30.
    int otherToX = fromX - (toX - fromX);
    if (otherToX < 0) {
      // Clips to the left edge while keeping the direction by shrinking both components. From 10
      // toward -30 the scale is 10/40 = 0.25, so the y offset is cut to a quarter.
      scale = (float) fromX / (float) (fromX - otherToX);
      otherToX = 0;
    } else if (otherToX >= image.getWidth()) {
      // Same clipping against the right edge, using width - 1 as the last column.
      scale = (float) (image.getWidth() - 1 - fromX) / (float) (otherToX - fromX);
      otherToX = image.getWidth() - 1;
    } else {
      scale = 1.0f;
    }
    // The reflected y uses the x scale so the clipped target stays on the same line.
    int otherToY = (int) (fromY - (toY - fromY) * scale);

    // Reset so that a clip on y rescales x; when y needs no clip, x is left unchanged.
    scale = 1.0f;
    if (otherToY < 0) {
      scale = (float) fromY / (float) (fromY - otherToY);
      otherToY = 0;
    } else if (otherToY >= image.getHeight()) {
      scale = (float) (image.getHeight() - 1 - fromY) / (float) (otherToY - fromY);
      otherToY = image.getHeight() - 1;
    }
    otherToX = (int) (fromX + (otherToX - fromX) * scale);

    // Adds the opposite half, so the two halves together span the whole pattern through its
    // centre.
    result += sizeOfBlackWhiteBlackRun(fromX, fromY, otherToX, otherToY);

    // Middle pixel is double-counted this way; subtract 1
    return result - 1.0f;
  }

  /**
   * <p>This method traces a line from a point in the image, in the direction towards another point.
   * It begins in a black region, and keeps going until it finds white, then black, then white again.
   * It reports the distance from the start to this point.</p>
   *
   * <p>This is used when figuring out how wide a finder pattern is, when the finder pattern
   * may be skewed or rotated.</p>
   */
  private float sizeOfBlackWhiteBlackRun(int fromX, int fromY, int toX, int toY) {
    // Mild variant of Bresenham's algorithm
    boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
    // Swaps axes so x always has the larger change and the loop moves one pixel per x; realX and
    // realY swap back for image access.
    if (steep) {
      int temp = fromX;
      fromX = fromY;
      fromY = temp;
      temp = toX;
      toX = toY;
      toY = temp;
    }

    int dx = Math.abs(toX - fromX);
    int dy = Math.abs(toY - fromY);
    // Starting the error at -dx/2 makes the y steps fall at the midpoints, as in Bresenham's
    // algorithm.
    int error = -dx / 2;
    int xstep = fromX < toX ? 1 : -1;
    int ystep = fromY < toY ? 1 : -1;

    // In black pixels, looking for white, first or second time.
    int state = 0;
    // Loop up until x == toX, but not beyond
    int xLimit = toX + xstep;
    // Walks from the start to the target column inclusive.
    for (int x = fromX, y = fromY; x != xLimit; x += xstep) {
      int realX = steep ? y : x;
      int realY = steep ? x : y;

      // Does current pixel mean we have moved white to black or vice versa?
      // Scanning black in state 0,2 and white in state 1, so if we find the wrong
      // color, advance to next state or end if we are in state 2 already
      if ((state == 1) == image.get(realX, realY)) {
        if (state == 2) {
          // Returns the distance to the first white pixel after the second black run. From a
          // finder centre this covers the half-centre, the white ring and the outer black, about
          // 3.5 modules.
          return MathUtils.distance(x, y, fromX, fromY);
        }
        state++;
      }

      error += dy;
      if (error > 0) {
        // Stops once y has reached the target row and would step past it.
        if (y == toY) {
          break;
        }
        y += ystep;
        error -= dx;
      }
    }
    // Found black-white-black; give the benefit of the doubt that the next pixel outside the image
    // is "white" so this last point at (toX+xStep,toY) is the right ending. This is really a
    // small approximation; (toX+xStep,toY+yStep) might be really correct. Ignore this.
    if (state == 2) {
      return MathUtils.distance(toX + xstep, toY, fromX, fromY);
    }
    // else we didn't find even black-white-black; no estimate is really possible
    return Float.NaN;
  }

  /**
   * <p>Attempts to locate an alignment pattern in a limited region of the image, which is
   * guessed to contain it. This method uses {@link AlignmentPatternFinder}.</p>
   *
   * @param overallEstModuleSize estimated module size so far
   * @param estAlignmentX x coordinate of center of area probably containing alignment pattern
   * @param estAlignmentY y coordinate of above
   * @param allowanceFactor number of pixels in all directions to search from the center
   * @return {@link AlignmentPattern} if found
   * @throws NotFoundException if the search area is too small or no alignment pattern is found
   */
  protected final AlignmentPattern findAlignmentInRegion(float overallEstModuleSize,
                        int estAlignmentX,
                        int estAlignmentY,
                        float allowanceFactor)
      throws NotFoundException {
    // Look for an alignment pattern (3 modules in size) around where it
    // should be
    int allowance = (int) (allowanceFactor * overallEstModuleSize);
    // The window is clipped to the image; for example a module of 10, a factor of 4 and an
    // estimated x of 30 give an allowance of 40 and columns 0 to 70.
    int alignmentAreaLeftX = Math.max(0, estAlignmentX - allowance);
    int alignmentAreaRightX = Math.min(image.getWidth() - 1, estAlignmentX + allowance);
    // A window narrower than 3 modules cannot hold the alignment pattern, so this size fails and
    // the caller tries a larger factor.
    if (alignmentAreaRightX - alignmentAreaLeftX < overallEstModuleSize * 3) {
      throw NotFoundException.getNotFoundInstance();
    }

    int alignmentAreaTopY = Math.max(0, estAlignmentY - allowance);
    int alignmentAreaBottomY = Math.min(image.getHeight() - 1, estAlignmentY + allowance);
    if (alignmentAreaBottomY - alignmentAreaTopY < overallEstModuleSize * 3) {
      throw NotFoundException.getNotFoundInstance();
    }

    // The finder receives the window as an origin plus width and height, together with the
    // callback set by detect.
    AlignmentPatternFinder alignmentFinder =
        new AlignmentPatternFinder(image,
                alignmentAreaLeftX,
                alignmentAreaTopY,
                alignmentAreaRightX - alignmentAreaLeftX,
                alignmentAreaBottomY - alignmentAreaTopY,
                overallEstModuleSize,
                resultPointCallback);
    // Throws NotFoundException when nothing matches in the window, which the caller catches in
    // order to widen the search.
    return alignmentFinder.find();
  }

}
