window.exampleScriptLoaded = true;
