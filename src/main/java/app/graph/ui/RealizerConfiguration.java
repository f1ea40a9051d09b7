package app.graph.ui;

import Q.P.*;

/**
 * A named set of implementations, one per key type, that {@link BasicNodeLayout}s use.
 */
class RealizerConfiguration {
  final String name;
  OJ ojImpl;
  Sj sjImpl;
  QJ qjImpl;
  Iq iqImpl;
  R7 r7Impl;
  RE reImpl;
  UY uyImpl;
  u uImpl;
  S8 s8Impl;
  ty tyImpl;
  kz kzImpl;
  Q.P.P.o oImpl;
  b6 b6Impl;
  bC bCImpl;
  Ut utImpl;
  ta taImpl;
  Pw pwImpl;

  RealizerConfiguration(String name) {
    // Only the name is set, so every implementation field stays null until it is assigned.
    this.name = name;
  }
}
