package com.dralenia.wordgame.lars.external.aws.dtos;

import com.amazonaws.mobileconnectors.lambdainvoker.LambdaFunction;

public interface LambdaInterface {
    /**
     * The function name is the method name.
     */
    @LambdaFunction
    Response WordGameSaveCoins(DayCoins dayCoins);
}
