package com.valhalla.config.models

/** Valhalla config: a `logging` section left at the engine's defaults. */
class Logging
