package com.google.a.i.b;

import com.google.a.c.g;
import com.google.a.c.i;
import com.google.a.c.k;
import com.google.a.e_2;
import com.google.a.h_2;
import com.google.a.i.a.j;
import com.google.a.m;
import com.google.a.t;
import com.google.a.u;

import java.util.Map;

/**
 * <p>Encapsulates logic that can detect a QR Code in an image, even if the QR Code
 * is rotated or skewed.</p>
 */
public class c {

  private final com.google.a.c.b_2 a;
  private u b;

  public c(com.google.a.c.b_2 image) {
    this.a = image;
  }

  protected final com.google.a.c.b_2 a() {
    return a;
  }

  protected final u b() {
    return b;
  }

  
  public g c() throws m, h_2 {
    return b(null);
  }

  /**
   * Detects a QR Code in an image.
   * 
   * @return {@link g} encapsulating results of detecting a QR Code
   * @throws m if QR Code cannot be found
   * @throws h_2 if a QR Code cannot be decoded
   */
  public final g b(Map<e_2,?> hints) throws m, h_2 {

    b = hints == null ? null :
        (u) hints.get(e_2.NEED_RESULT_POINT_CALLBACK);
    
    e finder = new e(a, b);
    f info = finder.b(hints);

    return a(info);
  }

  protected final g a(f info)
      throws m, h_2 {
    
    d topLeft = info.b();
    d topRight = info.c();
    d bottomLeft = info.a();
    
    float moduleSize = a(topLeft, topRight, bottomLeft);
    if (moduleSize < 1.0f) {
      throw m.getNotFoundInstance();
    }
    int dimension = a(topLeft, topRight, bottomLeft, moduleSize);
    j provisionalVersion = j.a(dimension);
    int modulesBetweenFPCenters = provisionalVersion.d() - 7;

    a_2 alignmentPattern = null;
    // Anything above version 1 has an alignment pattern
    if (provisionalVersion.b().length > 0) {
            
      // Guess where a "bottom right" finder pattern would have been
      float bottomRightX = topRight.a() - topLeft.a() + bottomLeft.a();
      float bottomRightY = topRight.b() - topLeft.b() + bottomLeft.b();
      
      // Estimate that alignment pattern is closer by 3 modules
      // from "bottom right" to known top left location
      float correctionToTopLeft = 1.0f - 3.0f / modulesBetweenFPCenters;
      int estAlignmentX = (int) (topLeft.a() + correctionToTopLeft * (bottomRightX - topLeft.a()));
      int estAlignmentY = (int) (topLeft.b() + correctionToTopLeft * (bottomRightY - topLeft.b()));
      
      // Kind of arbitrary -- expand search radius before giving up
      for (int i = 4; i <= 16; i <<= 1) {
        try {
          alignmentPattern = a(moduleSize,
                               estAlignmentX,
                               estAlignmentY,
                               (float) i);
          break;
        } catch (m re) {
          // try next round
        }
      }
      // If we didn't find alignment pattern... well try anyway without it
    }
    
    k transform =
        a(topLeft, topRight, bottomLeft, alignmentPattern, dimension);

    com.google.a.c.b_2 bits = a(a, transform, dimension);

    t[] points;
    if (alignmentPattern == null) {
      points = new t[] {bottomLeft, topLeft, topRight};
    } else {
      points = new t[] {bottomLeft, topLeft, topRight, alignmentPattern};
    }
    return new g(bits, points);
  }

  private static k a(t topLeft,
                     t topRight,
                     t bottomLeft,
                     t alignmentPattern,
                     int dimension) {
    float dimMinusThree = dimension - 3.5f;
    float bottomRightX;
    float bottomRightY;
    float sourceBottomRightX;
    float sourceBottomRightY;
    if (alignmentPattern != null) {
      bottomRightX = alignmentPattern.a();
      bottomRightY = alignmentPattern.b();
      sourceBottomRightX = sourceBottomRightY = dimMinusThree - 3.0f;
    } else {
      // Don't have an alignment pattern, just make up the bottom-right point
      bottomRightX = (topRight.a() - topLeft.a()) + bottomLeft.a();
      bottomRightY = (topRight.b() - topLeft.b()) + bottomLeft.b();
      sourceBottomRightX = sourceBottomRightY = dimMinusThree;
    }
    
    return k.a(
        3.5f, 3.5f,
        dimMinusThree, 3.5f,
        sourceBottomRightX, sourceBottomRightY,
        3.5f, dimMinusThree,
        topLeft.a(), topLeft.b(),
        topRight.a(), topRight.b(),
        bottomRightX, bottomRightY,
        bottomLeft.a(), bottomLeft.b());
  }

  private static com.google.a.c.b_2 a(com.google.a.c.b_2 image,
                                      k transform,
                                      int dimension) throws m {
    i sampler = i.a();
    return sampler.a(image, dimension, dimension, transform);
  }
  
  private static int a(t topLeft,
                       t topRight,
                       t bottomLeft,
                       float moduleSize) throws m {
    int tltrCentersDimension = com.google.a.c.a.a_2.a(t.a(topLeft, topRight) / moduleSize);
    int tlblCentersDimension = com.google.a.c.a.a_2.a(t.a(topLeft, bottomLeft) / moduleSize);
    int dimension = ((tltrCentersDimension + tlblCentersDimension) / 2) + 7;
    switch (dimension & 0x03) { // mod 4
      case 0:
        dimension++;
        break;
      // 1? do nothing
      case 2:
        dimension--;
        break;
      case 3:
        throw m.getNotFoundInstance();
    }
    return dimension;
  }

  
  protected final float a(t topLeft,
                          t topRight,
                          t bottomLeft) {
    // Take the average
    return (a(topLeft, topRight) +
            a(topLeft, bottomLeft)) / 2.0f;
  }

  private float a(t pattern, t otherPattern) {
    float moduleSizeEst1 = a((int) pattern.a(),
                             (int) pattern.b(),
                             (int) otherPattern.a(),
                             (int) otherPattern.b());
    float moduleSizeEst2 = a((int) otherPattern.a(),
                             (int) otherPattern.b(),
                             (int) pattern.a(),
                             (int) pattern.b());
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
   * See {@link #b(int, int, int, int)}; computes the total width of
   * a finder pattern by looking for a black-white-black run from the center in the direction
   * of another point (another finder pattern center), and in the opposite direction too.
   */
  private float a(int fromX, int fromY, int toX, int toY) {

    float result = b(fromX, fromY, toX, toY);

    // Now count other way -- don't run off image though of course
    float scale;
    int otherToX = fromX - (toX - fromX);
    if (otherToX < 0) {
      scale = (float) fromX / (float) (fromX - otherToX);
      otherToX = 0;
    } else if (otherToX >= a.f()) {
      scale = (float) (a.f() - 1 - fromX) / (float) (otherToX - fromX);
      otherToX = a.f() - 1;
    } else {
      scale = 1.0f;
    }
    int otherToY = (int) (fromY - (toY - fromY) * scale);

    scale = 1.0f;
    if (otherToY < 0) {
      scale = (float) fromY / (float) (fromY - otherToY);
      otherToY = 0;
    } else if (otherToY >= a.g()) {
      scale = (float) (a.g() - 1 - fromY) / (float) (otherToY - fromY);
      otherToY = a.g() - 1;
    }
    otherToX = (int) (fromX + (otherToX - fromX) * scale);

    result += b(fromX, fromY, otherToX, otherToY);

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
  private float b(int fromX, int fromY, int toX, int toY) {
    // Mild variant of Bresenham's algorithm
    boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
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
    int error = -dx / 2;
    int xstep = fromX < toX ? 1 : -1;
    int ystep = fromY < toY ? 1 : -1;

    // In black pixels, looking for white, first or second time.
    int state = 0;
    // Loop up until x == toX, but not beyond
    int xLimit = toX + xstep;
    for (int x = fromX, y = fromY; x != xLimit; x += xstep) {
      int realX = steep ? y : x;
      int realY = steep ? x : y;

      // Does current pixel mean we have moved white to black or vice versa?
      // Scanning black in state 0,2 and white in state 1, so if we find the wrong
      // color, advance to next state or end if we are in state 2 already
      if ((state == 1) == a.a(realX, realY)) {
        if (state == 2) {
          return com.google.a.c.a.a_2.a(x, y, fromX, fromY);
        }
        state++;
      }

      error += dy;
      if (error > 0) {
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
      return com.google.a.c.a.a_2.a(toX + xstep, toY, fromX, fromY);
    }
    // else we didn't find even black-white-black; no estimate is really possible
    return Float.NaN;
  }

  /**
   * <p>Attempts to locate an alignment pattern in a limited region of the image, which is
   * guessed to contain it. This method uses {@link b_2}.</p>
   *
   * @param overallEstModuleSize estimated module size so far
   * @param estAlignmentX x coordinate of center of area probably containing alignment pattern
   * @param estAlignmentY y coordinate of above
   * @param allowanceFactor number of pixels in all directions to search from the center
   * @return {@link a_2} if found
   * @throws m if the search area is too small or no alignment pattern is found
   */
  protected final a_2 a(float overallEstModuleSize,
                        int estAlignmentX,
                        int estAlignmentY,
                        float allowanceFactor)
      throws m {
    // Look for an alignment pattern (3 modules in size) around where it
    // should be
    int allowance = (int) (allowanceFactor * overallEstModuleSize);
    int alignmentAreaLeftX = Math.max(0, estAlignmentX - allowance);
    int alignmentAreaRightX = Math.min(a.f() - 1, estAlignmentX + allowance);
    if (alignmentAreaRightX - alignmentAreaLeftX < overallEstModuleSize * 3) {
      throw m.getNotFoundInstance();
    }

    int alignmentAreaTopY = Math.max(0, estAlignmentY - allowance);
    int alignmentAreaBottomY = Math.min(a.g() - 1, estAlignmentY + allowance);
    if (alignmentAreaBottomY - alignmentAreaTopY < overallEstModuleSize * 3) {
      throw m.getNotFoundInstance();
    }

    b_2 alignmentFinder =
        new b_2(a,
                alignmentAreaLeftX,
                alignmentAreaTopY,
                alignmentAreaRightX - alignmentAreaLeftX,
                alignmentAreaBottomY - alignmentAreaTopY,
                overallEstModuleSize,
                b);
    return alignmentFinder.a();
  }

}
