/*
 * Maps three floats to a long key with keyOf; sampleByFloats feeds that key and the same floats
 * into sampleFromKey, and adapt wraps the implementation in a KeyedFloatAdapter.
 */
package unnamed;

public interface FloatKeyMapper extends ChangeCallback {

  @Override
  default FloatResult adapt(ParamContext paramContext) {
    return new KeyedFloatAdapter(this);
  }

  float secondarySampleFromKey(long key, float noiseVal, float noiseVal2, float noiseVal3);

  float sampleFromKey(long key, float noiseVal, float noiseVal2, float noiseVal3);

  default float sampleByFloats(float noiseVal, float noiseVal2, float noiseVal3) {
    return this.sampleFromKey(this.keyOf(noiseVal, noiseVal2, noiseVal3), noiseVal, noiseVal2,
        noiseVal3);
  }

  long keyOf(float noiseVal, float noiseVal2, float noiseVal3);
}
