package com.melritec.mdtrade.utils

/**
 * One step of a chain of steps run one after another (see PayChain): a step does its work in
 * process and continues the chain by calling processor.process(processor); the chain hands
 * control on in processNext.
 */
abstract class AbstractPay {

    open fun process(processor: AbstractPay) {
        processNext(processor)
    }

    open fun processNext(processor: AbstractPay) {
        process(processor)
    }
}
